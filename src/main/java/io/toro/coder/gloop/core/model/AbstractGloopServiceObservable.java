/*
 * Wraps a service object of type T and reports property changes to java.beans listeners through
 * one PropertyChangeSupport; subclasses fire their own changes and can forward a model's events,
 * while the base by-id getter and setter handle no id.
 */
package io.toro.coder.gloop.core.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public abstract class AbstractGloopServiceObservable<T> {

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	protected final T gloopService;

	protected AbstractGloopServiceObservable(T gloopService) {
		this.gloopService = gloopService;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		changeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	/** Passes the model's change events on to this observable's listeners. */
	protected void observeModel(GloopModelObservable model) {
		// The forwarded event keeps the model as its source, and PropertyChangeSupport drops it
		// when old and new values are equal and non-null.
		model.addPropertyChangeListener(changeSupport::firePropertyChange);
	}

	public Object getPropertyValue(String id) {
		return null;
	}

	public boolean setPropertyValue(String id, Object value) {
		return false;
	}
}
