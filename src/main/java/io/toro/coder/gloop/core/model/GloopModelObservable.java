/*
 * Wraps a GloopModel with a read-only flag whose changes reach listeners as "readOnly" property
 * events.
 */
package io.toro.coder.gloop.core.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import io.toro.gloop.service.GloopModel;

public class GloopModelObservable {

	public static final String P_READ_ONLY = "readOnly";

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	protected final GloopModel gloopModel;

	private boolean readOnly;

	public GloopModelObservable(GloopModel gloopModel) {
		this.gloopModel = gloopModel;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		final boolean oldReadOnly = this.readOnly;
		this.readOnly = readOnly;
		// The values are boxed to equal Booleans when the flag does not change, so setting true
		// twice fires only one event.
		changeSupport.firePropertyChange(P_READ_ONLY, oldReadOnly, readOnly);
	}
}
