// Stand-in for the Gloop runtime (the maker's library, served by no registry): only what this plug-in calls.
package io.toro.gloop.service.sql;

public enum SqlServiceType {
	INSERT, INSERT_BATCH, DELETE, DELETE_BATCH, SELECT_SINGLE, SELECT_MULTI, UPDATE, UPDATE_BATCH
}
