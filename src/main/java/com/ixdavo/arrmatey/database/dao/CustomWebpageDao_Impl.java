/*
 * Reads and writes CustomWebpage rows in the custom_webpages table through Room. One-shot reads
 * and writes run through DBUtil.performSuspending and hand their result to a Continuation.
 * getAllWebpages and observeWebpageById instead return Flows that Room re-queries whenever
 * custom_webpages changes. The three entity adapters built in the constructor hold the insert,
 * update and delete SQL and bind each field by position. The static lambda helpers run on the
 * connection Room supplies, map each row back to a CustomWebpage and close their statement, with
 * header lists stored as text and converted both ways by one shared Converters instance.
 */
package com.ixdavo.arrmatey.database.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixdavo.arrmatey.database.Converters;
import com.ixdavo.arrmatey.webpage.model.CustomWebpage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class CustomWebpageDao_Impl implements CustomWebpageDao {

    /**
     * Matches rows on id alone; its bind sets only the id, so the other field values of the passed
     * entity play no part in which row is deleted.
     */
    private final EntityDeleteOrUpdateAdapter<CustomWebpage> __deleteAdapterOfCustomWebpage;

    private final EntityInsertAdapter<CustomWebpage> __insertAdapterOfCustomWebpage;

    private final EntityDeleteOrUpdateAdapter<CustomWebpage> __updateAdapterOfCustomWebpage;

    private final RoomDatabase __db;

    /**
     * Shared by the insert and update adapters and by every read lambda to turn the header list to
     * and from its stored text form.
     */
    final Converters __converters;

    public static final CustomWebpageDao_Impl$Companion Companion = new CustomWebpageDao_Impl$Companion();
    public static final int $stable = 8;

    @Override // com.ixdavo.arrmatey.database.dao.CustomWebpageDao
    public Flow getAllWebpages() {
        final String _sql = "SELECT * FROM custom_webpages ORDER BY id ASC";
        // The table array tells Room which table's changes re-run the query, so the Flow emits a
        // fresh list after each change to custom_webpages; the false argument runs the read
        // outside a transaction.
        return FlowUtil.createFlow(this.__db, false, new String[]{"custom_webpages"},
                connection -> getAllWebpages$lambda$0(_sql, this, connection));
    }

    @Override // com.ixdavo.arrmatey.database.dao.CustomWebpageDao
    public Object getAllWebpagesList(Continuation continuation) {
        final String _sql = "SELECT * FROM custom_webpages ORDER BY id ASC";
        // The true, false arguments make this a read-only call outside a transaction that returns
        // the list once instead of observing it.
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> getAllWebpagesList$lambda$0(_sql, this, connection), continuation);
    }

    @Override // com.ixdavo.arrmatey.database.dao.CustomWebpageDao
    public Object getWebpageById(long id, Continuation continuation) {
        final String _sql = "SELECT * FROM custom_webpages WHERE id = ?";
        // The Continuation receives null when no row has this id.
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> getWebpageById$lambda$0(_sql, id, this, connection), continuation);
    }

    @Override // com.ixdavo.arrmatey.database.dao.CustomWebpageDao
    public Object insert(CustomWebpage customWebpage, Continuation continuation) {
        // Runs as a write inside a transaction (false, true); the Continuation receives the row id
        // that insertAndReturnId reports.
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> insert$lambda$0(this, customWebpage, connection), continuation);
    }

    @Override // com.ixdavo.arrmatey.database.dao.CustomWebpageDao
    public Flow observeWebpageById(long id) {
        final String _sql = "SELECT * FROM custom_webpages WHERE id = ?";
        // Emits null while no row has this id, and re-queries after every change to
        // custom_webpages, not only after changes to this row.
        return FlowUtil.createFlow(this.__db, false, new String[]{"custom_webpages"},
                connection -> observeWebpageById$lambda$0(_sql, id, this, connection));
    }

    @Override // com.ixdavo.arrmatey.database.dao.CustomWebpageDao
    public Object update(CustomWebpage customWebpage, Continuation continuation) {
        // The Continuation receives the count of rows the UPDATE changed, 0 when no row has the
        // entity's id.
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> update$lambda$0(this, customWebpage, connection), continuation);
    }

    @Override // com.ixdavo.arrmatey.database.dao.CustomWebpageDao
    public Object delete(CustomWebpage customWebpage, Continuation continuation) {
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true,
                connection -> delete$lambda$0(this, customWebpage, connection), continuation);
        // The suspension marker must be passed back unchanged so the caller suspends; once the
        // work has finished, the result is replaced by Unit.
        return objPerformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformSuspending : Unit.INSTANCE;
    }

    @Override // com.ixdavo.arrmatey.database.dao.CustomWebpageDao
    public Object deleteById(long id, Continuation continuation) {
        // Deleting an id that has no row changes nothing and raises no error.
        final String _sql = "DELETE FROM custom_webpages WHERE id = ?";
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true,
                connection -> deleteById$lambda$0(_sql, id, connection), continuation);
        return objPerformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformSuspending : Unit.INSTANCE;
    }

    public CustomWebpageDao_Impl(RoomDatabase database) {
        this.__converters = new Converters();
        this.__db = database;
        // Binds parameters 1 to 5 in the order of the INSERT column list; the boolean flag is
        // stored as 1 or 0.
        this.__insertAdapterOfCustomWebpage = new EntityInsertAdapter<CustomWebpage>() {
            protected void bind(SQLiteStatement statement, CustomWebpage entity) {
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getName());
                statement.bindText(3, entity.getUrl());
                statement.bindText(4, __converters.fromHeaderList(entity.getHeaders()));
                statement.bindLong(5, entity.getAllowSelfSignedCerts() ? 1L : 0L);
            }

            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, while any other id, say 3, is inserted
                // as given; OR REPLACE makes a new row that clashes with an existing one on a
                // uniqueness constraint replace that row instead of failing.
                return "INSERT OR REPLACE INTO `custom_webpages` (`id`,`name`,`url`,`headers`,`allowSelfSignedCerts`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Binds the id twice: parameter 1 sets the id column and parameter 6 picks the row in the
        // WHERE clause, so the row keeps the id it is found by.
        this.__updateAdapterOfCustomWebpage = new EntityDeleteOrUpdateAdapter<CustomWebpage>() {
            protected void bind(SQLiteStatement statement, CustomWebpage entity) {
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getName());
                statement.bindText(3, entity.getUrl());
                statement.bindText(4, __converters.fromHeaderList(entity.getHeaders()));
                statement.bindLong(5, entity.getAllowSelfSignedCerts() ? 1L : 0L);
                statement.bindLong(6, entity.getId());
            }

            protected String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes,
                // so the error reaches the caller rather than being skipped or resolved by
                // replacement.
                return "UPDATE OR ABORT `custom_webpages` SET `id` = ?,`name` = ?,`url` = ?,`headers` = ?,`allowSelfSignedCerts` = ? WHERE `id` = ?";
            }
        };
        this.__deleteAdapterOfCustomWebpage = new EntityDeleteOrUpdateAdapter<CustomWebpage>() {
            protected void bind(SQLiteStatement statement, CustomWebpage entity) {
                statement.bindLong(1, entity.getId());
            }

            protected String createQuery() {
                return "DELETE FROM `custom_webpages` WHERE `id` = ?";
            }
        };
    }

    /**
     * insertAndReturnId yields the rowid of the inserted row, which insert passes on as its
     * result.
     */
    private static final long insert$lambda$0(CustomWebpageDao_Impl impl, CustomWebpage customWebpage, SQLiteConnection it) {
        return impl.__insertAdapterOfCustomWebpage.insertAndReturnId(it, customWebpage);
    }

    private static final int update$lambda$0(CustomWebpageDao_Impl impl, CustomWebpage customWebpage, SQLiteConnection it) {
        // handle returns the number of rows affected, which becomes the result of update.
        return impl.__updateAdapterOfCustomWebpage.handle(it, customWebpage);
    }

    private static final Unit delete$lambda$0(CustomWebpageDao_Impl impl, CustomWebpage customWebpage, SQLiteConnection it) {
        // The affected count from handle is discarded, so delete reports only completion.
        impl.__deleteAdapterOfCustomWebpage.handle(it, customWebpage);
        return Unit.INSTANCE;
    }

    private static final Unit deleteById$lambda$0(String sql, long id, SQLiteConnection _connection) {
        // The statement is closed on both the normal and the exception path, and the throwable is
        // rethrown unchanged.
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, id);
            // A DELETE produces no rows, so step is called once only to execute it.
            statement.step();
            statement.close();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            statement.close();
            throw throwable;
        }
    }

    /**
     * Each column index is looked up by name once before the loop; getColumnIndexOrThrow throws if
     * the result lacks a column, so a missing column fails here instead of reading the wrong data.
     */
    private static final List getAllWebpages$lambda$0(String sql, CustomWebpageDao_Impl impl, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
            int columnIndexOfHeaders = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "headers");
            int columnIndexOfAllowSelfSignedCerts = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "allowSelfSignedCerts");
            // Stays empty when the table has no rows, so an empty table yields an empty list, not
            // null.
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(columnIndexOfId);
                String name = statement.getText(columnIndexOfName);
                String url = statement.getText(columnIndexOfUrl);
                String headers = statement.getText(columnIndexOfHeaders);
                // toHeaderList rebuilds the list from the text that fromHeaderList wrote in the
                // insert and update adapters.
                List headerList = impl.__converters.toHeaderList(headers);
                // The stored flag is narrowed to an int before being compared
                boolean allowSelfSignedCerts = (int) statement.getLong(columnIndexOfAllowSelfSignedCerts) != 0;
                arrayList.add(new CustomWebpage(id, name, url, headerList, allowSelfSignedCerts));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the statement whether the loop ends normally or a read
            // or conversion throws.
            statement.close();
        }
    }

    /**
     * Same row mapping as getAllWebpages$lambda$0, but it runs once per getAllWebpagesList call
     * rather than after each table change.
     */
    private static final List getAllWebpagesList$lambda$0(String sql, CustomWebpageDao_Impl impl, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
            int columnIndexOfHeaders = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "headers");
            int columnIndexOfAllowSelfSignedCerts = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "allowSelfSignedCerts");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(columnIndexOfId);
                String name = statement.getText(columnIndexOfName);
                String url = statement.getText(columnIndexOfUrl);
                String headers = statement.getText(columnIndexOfHeaders);
                List headerList = impl.__converters.toHeaderList(headers);
                // A stored 0 reads as false and the 1 the adapters write reads as true.
                boolean allowSelfSignedCerts = (int) statement.getLong(columnIndexOfAllowSelfSignedCerts) != 0;
                arrayList.add(new CustomWebpage(id, name, url, headerList, allowSelfSignedCerts));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * The single placeholder is bound before stepping; only the first returned row is read, and
     * result stays null when step finds none.
     */
    private static final CustomWebpage getWebpageById$lambda$0(String sql, long id, CustomWebpageDao_Impl impl, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, id);
            int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
            int columnIndexOfHeaders = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "headers");
            int columnIndexOfAllowSelfSignedCerts = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "allowSelfSignedCerts");
            CustomWebpage result;
            if (statement.step()) {
                // rowId is the id read back from the row, kept apart from the id parameter already
                // bound to the query.
                long rowId = statement.getLong(columnIndexOfId);
                String name = statement.getText(columnIndexOfName);
                String url = statement.getText(columnIndexOfUrl);
                String headers = statement.getText(columnIndexOfHeaders);
                List headerList = impl.__converters.toHeaderList(headers);
                boolean allowSelfSignedCerts = (int) statement.getLong(columnIndexOfAllowSelfSignedCerts) != 0;
                result = new CustomWebpage(rowId, name, url, headerList, allowSelfSignedCerts);
            } else {
                result = null;
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Same mapping as getWebpageById$lambda$0; FlowUtil calls it again after each change to
     * custom_webpages, so each emission reflects the row's current state, or null once the row is
     * gone.
     */
    private static final CustomWebpage observeWebpageById$lambda$0(String sql, long id, CustomWebpageDao_Impl impl, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, id);
            int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
            int columnIndexOfHeaders = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "headers");
            int columnIndexOfAllowSelfSignedCerts = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "allowSelfSignedCerts");
            CustomWebpage result;
            if (statement.step()) {
                long rowId = statement.getLong(columnIndexOfId);
                String name = statement.getText(columnIndexOfName);
                String url = statement.getText(columnIndexOfUrl);
                String headers = statement.getText(columnIndexOfHeaders);
                List headerList = impl.__converters.toHeaderList(headers);
                boolean allowSelfSignedCerts = (int) statement.getLong(columnIndexOfAllowSelfSignedCerts) != 0;
                result = new CustomWebpage(rowId, name, url, headerList, allowSelfSignedCerts);
            } else {
                result = null;
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
