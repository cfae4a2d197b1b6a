/*
 * Static factory for observables of a service's input or output; being abstract with a private
 * constructor, it cannot be instantiated or subclassed.
 */
package io.toro.coder.gloop.core.model;

import io.toro.gloop.resolver.GloopResolver;
import io.toro.gloop.service.GloopModel;

public abstract class GloopObservableFactory {

	private GloopObservableFactory() {
	}

	public static InvokeableContextObservable makeInvokeableContext(GloopResolver resolver,
			AbstractGloopServiceObservable<?> parent, GloopModel context) {
		return new InvokeableContextObservable(parent, context);
	}
}
