/*
 * Tests the SQL service observable that GloopSqlObservableFactory builds over a fresh
 * CustomSqlService. They cover editing each property by id, the read-only input and output models,
 * and the four query kinds derived from the SQL type. JUnit makes a new instance per test, so each
 * test starts with a new service, observable and event list.
 */
package io.toro.coder.gloop.sql.core;

import static io.toro.coder.gloop.sql.core.GloopSqlServiceObservable.*;
import static org.junit.Assert.*;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;

import io.toro.gloop.resolver.GloopResolver;
import io.toro.gloop.service.sql.CustomSqlService;
import io.toro.gloop.service.sql.SqlServiceType;

public class GloopSqlServiceObservableTest {

	private final CustomSqlService service = new CustomSqlService();
	private final GloopSqlServiceObservable observable = GloopSqlObservableFactory.make(new GloopResolver(), service);
	private final List<PropertyChangeEvent> events = new ArrayList<>();

	@Test
	public void editsEachPropertyByIdWithOneEventEach() {
		observable.addPropertyChangeListener(events::add);
		assertEdit(P_QUERY, "SELECT * FROM t", "SELECT * FROM t", service::getQuery);
		assertEdit(P_CONNECTION_NAME, "db", "db", service::getConnectionPoolName);
		assertEdit(P_SQL_TYPE, SqlServiceType.INSERT, SqlServiceType.INSERT, service::getSqlType);
		// The SQL type also accepts a string, which must end up as the enum constant of that name.
		assertEdit(P_SQL_TYPE, "UPDATE_BATCH", SqlServiceType.UPDATE_BATCH, service::getSqlType);
		assertEdit(P_BATCH_SIZE, 50, 50, service::getBatchSize);
		// An id with no property is refused with false and reads as null.
		assertFalse(observable.setPropertyValue("unknown", "x"));
		assertNull(observable.getPropertyValue("unknown"));
	}

	@Test
	public void factoryMakesReadOnlyInputAndOutputModels() {
		assertTrue(observable.getInputModel().isReadOnly());
		assertTrue(observable.getOutputModel().isReadOnly());
	}

	@Test
	public void tellsInsertDeleteSelectAndUpdateApart() {
		assertKind(SqlServiceType.INSERT_BATCH, true, false, false, false);
		assertKind(SqlServiceType.DELETE, false, true, false, false);
		assertKind(SqlServiceType.SELECT_MULTI, false, false, true, false);
		assertKind(SqlServiceType.UPDATE, false, false, false, true);
	}

	private void assertKind(SqlServiceType sqlType, boolean... expected) {
		observable.setSqlType(sqlType);
		// The flags are in the order insert, delete, select, update, and the type name labels a
		// failure.
		final boolean[] kind = { observable.isInsert(), observable.isDelete(), observable.isSelect(), observable.isUpdate() };
		assertArrayEquals(sqlType.name(), expected, kind);
	}

	/**
	 * One edit must return true, fire exactly one event carrying the id, the prior value and the
	 * expected new value, and reach both the observable and the wrapped service.
	 */
	private void assertEdit(String id, Object value, Object expected, Supplier<Object> inService) {
		final Object oldValue = observable.getPropertyValue(id);
		// Cleared only after the old value is read, so that just this edit's events are counted.
		events.clear();
		assertTrue(observable.setPropertyValue(id, value));
		assertEquals(1, events.size());
		assertEquals(id, events.get(0).getPropertyName());
		assertEquals(oldValue, events.get(0).getOldValue());
		assertEquals(expected, events.get(0).getNewValue());
		assertEquals(expected, observable.getPropertyValue(id));
		assertEquals(expected, inService.get());
	}
}
