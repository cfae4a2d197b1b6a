/*
 * Adapts a connection-backed service to a property-change model for editors. The connection pool
 * name is read from and written to the wrapped service and announced under the "connectionName"
 * key. The service's input and output are each wrapped in an InvokeableContextObservable, which is
 * passed to observeModel. Generic property access by name covers only the connection name; other
 * keys go to the superclass.
 */
package io.toro.coder.gloop.sql.core;

import io.toro.coder.gloop.core.model.AbstractGloopServiceObservable;
import io.toro.coder.gloop.core.model.GloopModelObservable;
import io.toro.coder.gloop.core.model.InvokeableContextObservable;
import io.toro.gloop.service.AbstractConnectionService;

public abstract class AbstractConnectionServiceObservable<T extends AbstractConnectionService>
				extends AbstractGloopServiceObservable<T> {
	
	public static final String P_CONNECTION_NAME = "connectionName";
	public static final String P_INPUT_MODEL = "inputModel";
	public static final String P_OUTPUT_MODEL = "outputModel";

	private InvokeableContextObservable inputModel;
	private InvokeableContextObservable outputModel;
	
	/**
	 * The input and output wrappers are built from the service given here. Each wrapper gets this
	 * object as its first argument.
	 */
	protected AbstractConnectionServiceObservable(T connectionService) {
		super(connectionService);
		observeModel(inputModel = new InvokeableContextObservable(this, connectionService.getInput()));
		observeModel(outputModel = new InvokeableContextObservable(this, connectionService.getOutput()));
	}
	
	public String getConnectionName() {
		return gloopService.getConnectionPoolName();
	}

	/**
	 * The old name is read before the write so that the fired event carries the prior value and
	 * the new one.
	 */
	public void setConnectionName(String connectionName) {
		final String oldConnectionName = gloopService.getConnectionPoolName();
		gloopService.setConnectionPoolName(connectionName);
		firePropertyChange(P_CONNECTION_NAME, oldConnectionName, connectionName);
	}

	public GloopModelObservable getInputModel() {
		return inputModel;
	}

	/**
	 * Only this object's field is replaced, and the change is announced. The service's own input
	 * is left as it is.
	 */
	public void setInputModel(InvokeableContextObservable inputModel) {
		final InvokeableContextObservable oldModel = this.inputModel;
		this.inputModel = inputModel;
		firePropertyChange(P_INPUT_MODEL, oldModel, this.inputModel);
	}

	public GloopModelObservable getOutputModel() {
		return outputModel;
	}

	public void setOutputModel(InvokeableContextObservable outputModel) {
		final InvokeableContextObservable oldModel = this.outputModel;
		this.outputModel = outputModel;
		firePropertyChange(P_OUTPUT_MODEL, oldModel, this.outputModel);
	}

	/**
	 * The input and output models have no case here, so asking for their keys goes to the
	 * superclass.
	 */
	@Override
	public Object getPropertyValue(String propertyName) {
		switch (propertyName) {
			case P_CONNECTION_NAME:
				return getConnectionName();
			default:
				return super.getPropertyValue(propertyName);
		}
	}

	/**
	 * A value given for "connectionName" must be a String or null, or the cast fails. Only this
	 * key returns true here; other keys return whatever the superclass decides.
	 */
	@Override
	public boolean setPropertyValue(String propertyName, Object value) {
		switch (propertyName) {
			case P_CONNECTION_NAME:
				setConnectionName((String) value);
				return true;
			default:
				return super.setPropertyValue(propertyName, value);
		}
	}
}
