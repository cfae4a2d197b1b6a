/*
 * Builds a GloopSqlServiceObservable for a custom SQL service. It swaps the input and output
 * models made by its constructor for ones built by GloopObservableFactory against the resolver,
 * then marks both read-only.
 */
package io.toro.coder.gloop.sql.core;

import io.toro.coder.gloop.core.model.GloopObservableFactory;
import io.toro.gloop.resolver.GloopResolver;
import io.toro.gloop.service.sql.CustomSqlService;

public abstract class GloopSqlObservableFactory {

	private GloopSqlObservableFactory() {
	}

	public static GloopSqlServiceObservable make(GloopResolver resolver, CustomSqlService sqlService) {
		GloopSqlServiceObservable gloopSqlServiceObservable = new GloopSqlServiceObservable(sqlService);
		
		//Input
		gloopSqlServiceObservable.setInputModel(GloopObservableFactory.makeInvokeableContext(resolver, gloopSqlServiceObservable, sqlService.getInput()));
		// Read-only is set after the swap, so it lands on the new model and not on the one built
		// in the constructor.
		gloopSqlServiceObservable.getInputModel().setReadOnly(true);
		
		//Output
		gloopSqlServiceObservable.setOutputModel(GloopObservableFactory.makeInvokeableContext(resolver, gloopSqlServiceObservable, sqlService.getOutput()));
		gloopSqlServiceObservable.getOutputModel().setReadOnly(true);

		
		return gloopSqlServiceObservable;
	}
	
}
