package io.toro.coder.gloop.core.model;

import io.toro.gloop.service.GloopModel;

/** The observable of a service's input or output. */
public class InvokeableContextObservable extends GloopModelObservable {

	protected final AbstractGloopServiceObservable<?> parent;

	public InvokeableContextObservable(AbstractGloopServiceObservable<?> parent, GloopModel context) {
		// The context becomes the wrapped model, and parent is the owning service observable.
		super(context);
		this.parent = parent;
	}
}
