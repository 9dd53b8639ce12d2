/*
 * Maps MediaServerIntegration records to and from the media_server_integrations table through
 * Room, with suspending reads and writes plus two Flows that query again when the table changes.
 * Each public method builds its SQL and hands a static helper to DBUtil.performSuspending or
 * FlowUtil.createFlow, which supplies the SQLiteConnection; the helper then prepares, binds, steps
 * and closes the statement. Writes run with the read-only flag off and inside a transaction, and
 * reads run read-only without one. All row readers share one Converters instance to turn the
 * stored type name, token text, SSID list and header text back into model values. The three
 * adapters built in the constructor carry out entity-level insert, update and delete.
 */
package com.ixdavo.arrmatey.mediaserver.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixdavo.arrmatey.database.Converters;
import com.ixdavo.arrmatey.database.dao.InstanceDaoDeleteAdapter;
import com.ixdavo.arrmatey.database.dao.InstanceDaoInsertAdapter;
import com.ixdavo.arrmatey.database.dao.InstanceDaoUpdateAdapter;
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration;
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class MediaServerIntegrationDao_Impl implements MediaServerIntegrationDao {
    public static final int $stable = 8;
    /**
     * One Converters instance shared by every row mapper below; it is public, and the insert and
     * update adapters are given this DAO instance.
     */
    public final Converters __converters;
    /**
     * Database whose connections DBUtil and FlowUtil lend to each helper; no method here opens a
     * connection itself.
     */
    private final RoomDatabase __db;
    /**
     * Used only by delete through handle(connection, entity); unlike the insert and update
     * adapters, it is built without a reference to this DAO.
     */
    private final EntityDeleteOrUpdateAdapter<Object> __deleteAdapterOfMediaServerIntegration;
    /**
     * Used only by insert; its insertAndReturnId result is the long that insert boxes and returns
     * to the caller.
     */
    private final EntityInsertAdapter<Object> __insertAdapterOfMediaServerIntegration;
    /**
     * Used only by update through handle(connection, entity).
     */
    private final EntityDeleteOrUpdateAdapter<Object> __updateAdapterOfMediaServerIntegration;
    public static final MediaServerIntegrationDao_Impl$Companion Companion = new MediaServerIntegrationDao_Impl$Companion(null);

    /**
     * Throws a null-check exception at once if db is null. __converters is assigned before the
     * adapters are built, so an adapter that holds this DAO finds the converters already set even
     * if it reads them during its own construction.
     */
    public MediaServerIntegrationDao_Impl(RoomDatabase db) {
        Intrinsics.checkNotNullParameter(db, "__db");
        this.__converters = new Converters();
        this.__db = db;
        // The shared adapter classes pick their entity mapping by the variant byte
        this.__insertAdapterOfMediaServerIntegration = new InstanceDaoInsertAdapter(this, (byte) 3);
        this.__deleteAdapterOfMediaServerIntegration = new InstanceDaoDeleteAdapter((byte) 5);
        this.__updateAdapterOfMediaServerIntegration = new InstanceDaoUpdateAdapter(this, (byte) 3);
    }

    /**
     * Runs on the connection that delete obtains inside its write transaction; the SQL and the
     * matching of the row both come from the delete adapter, and Unit is returned so the lambda
     * yields a value.
     */
    private static final Unit delete$lambda$0(MediaServerIntegrationDao_Impl mediaServerIntegrationDao_Impl, MediaServerIntegration mediaServerIntegration, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        mediaServerIntegrationDao_Impl.__deleteAdapterOfMediaServerIntegration.handle(_connection, mediaServerIntegration);
        return Unit.INSTANCE;
    }

    /**
     * Removes every row whose serverType text equals the enum constant's name; if no row matches,
     * the statement still succeeds and nothing is deleted.
     */
    private static final Unit deleteByType$lambda$0(String query, MediaServerIntegrationDao_Impl mediaServerIntegrationDao_Impl, MediaServerType mediaServerType, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement sQLiteStatementPrepare = _connection.prepare(query);
        try {
            mediaServerIntegrationDao_Impl.__converters.getClass();
            // SQLite parameters count from 1; the type is bound in its name() form, the same text
            // the readers parse back with valueOf.
            sQLiteStatementPrepare.bindText(1, mediaServerType.name());
            // A DELETE produces no result rows, so one step runs it to completion.
            sQLiteStatementPrepare.step();
            sQLiteStatementPrepare.close();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            sQLiteStatementPrepare.close();
            throw throwable;
        }
    }

    /**
     * Reads every row into a new list in whatever order SQLite returns them, because this query
     * has no ORDER BY; an empty table yields an empty list, not null.
     */
    private static final List getAll$lambda$0(String query, MediaServerIntegrationDao_Impl mediaServerIntegrationDao_Impl, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement sQLiteStatementPrepare = _connection.prepare(query);
        try {
            // Each index is looked up by name once per query, not once per row, so the column
            // order of the table does not matter; a column missing from the result throws before
            // any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "id");
            int serverTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "serverType");
            int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "label");
            int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "url");
            int tokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "token");
            int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "userId");
            int usernameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "username");
            int clientIdentifierIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "clientIdentifier");
            int serverIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "serverId");
            int enabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "enabled");
            int localNetworkEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkEnabled");
            int localNetworkSsidsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkSsids");
            int localNetworkEndpointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkEndpoint");
            int headersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "headers");
            ArrayList arrayList = new ArrayList();
            // step() returns true while a row is available and false after the last one, which
            // ends the loop.
            while (sQLiteStatementPrepare.step()) {
                long id = sQLiteStatementPrepare.getLong(idIndex);
                String serverTypeText = sQLiteStatementPrepare.getText(serverTypeIndex);
                mediaServerIntegrationDao_Impl.__converters.getClass();
                // valueOf throws IllegalArgumentException unless the stored text exactly matches a
                // constant name; that aborts the whole read, and the catch closes the statement.
                MediaServerType serverType = MediaServerType.valueOf(serverTypeText);
                String label = sQLiteStatementPrepare.getText(labelIndex);
                String url = sQLiteStatementPrepare.getText(urlIndex);
                String encryptedToken = sQLiteStatementPrepare.getText(tokenIndex);
                Converters converters = mediaServerIntegrationDao_Impl.__converters;
                converters.getClass();
                // The stored token text goes through retrieveEncryptedString_kuo8dXc before it
                // reaches the model, so callers never receive the raw column value.
                String token = converters.retrieveEncryptedString_kuo8dXc(encryptedToken);
                // Only userId, username, serverId and localNetworkEndpoint are checked with
                // isNull; the other text columns are read directly and are expected to hold
                // values.
                String userId = sQLiteStatementPrepare.isNull(userIdIndex) ? null : sQLiteStatementPrepare.getText(userIdIndex);
                String username = sQLiteStatementPrepare.isNull(usernameIndex) ? null : sQLiteStatementPrepare.getText(usernameIndex);
                String clientIdentifier = sQLiteStatementPrepare.getText(clientIdentifierIndex);
                String serverId = sQLiteStatementPrepare.isNull(serverIdIndex) ? null : sQLiteStatementPrepare.getText(serverIdIndex);
                // Booleans are stored as integers: 0 gives false, and any other value, such as 1,
                // gives true.
                boolean enabled = ((int) sQLiteStatementPrepare.getLong(enabledIndex)) != 0;
                boolean localNetworkEnabled = ((int) sQLiteStatementPrepare.getLong(localNetworkEnabledIndex)) != 0;
                Converters converters2 = mediaServerIntegrationDao_Impl.__converters;
                String ssidsText = sQLiteStatementPrepare.getText(localNetworkSsidsIndex);
                converters2.getClass();
                // The SSID column holds a single text value that retrieveStringList expands into a
                // list.
                List<String> localNetworkSsids = converters2.retrieveStringList(ssidsText);
                String localNetworkEndpoint = sQLiteStatementPrepare.isNull(localNetworkEndpointIndex) ? null : sQLiteStatementPrepare.getText(localNetworkEndpointIndex);
                String headersText = sQLiteStatementPrepare.getText(headersIndex);
                mediaServerIntegrationDao_Impl.__converters.getClass();
                // The header text is converted by the static Converters.toHeaderList. The
                // arguments are passed by position, so they must follow the parameter order of the
                // MediaServerIntegration constructor.
                arrayList.add(new MediaServerIntegration(id, serverType, label, url, token, userId, username, clientIdentifier, serverId, enabled, localNetworkEnabled, localNetworkSsids, localNetworkEndpoint, Converters.toHeaderList(headersText)));
            }
            sQLiteStatementPrepare.close();
            return arrayList;
        } catch (Throwable throwable) {
            sQLiteStatementPrepare.close();
            throw throwable;
        }
    }

    /**
     * Returns the row whose id matches, or null when there is none; with LIMIT 1, at most one step
     * is needed.
     */
    private static final MediaServerIntegration getById$lambda$0(String query, long id, MediaServerIntegrationDao_Impl mediaServerIntegrationDao_Impl, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement sQLiteStatementPrepare = _connection.prepare(query);
        try {
            // Bound before the column lookups; the id fills the single placeholder, at index 1.
            sQLiteStatementPrepare.bindLong(1, id);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "id");
            int serverTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "serverType");
            int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "label");
            int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "url");
            int tokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "token");
            int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "userId");
            int usernameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "username");
            int clientIdentifierIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "clientIdentifier");
            int serverIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "serverId");
            int enabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "enabled");
            int localNetworkEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkEnabled");
            int localNetworkSsidsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkSsids");
            int localNetworkEndpointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkEndpoint");
            int headersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "headers");
            // Stays null unless step() finds a row, and that null is what the caller receives for
            // an unknown id.
            MediaServerIntegration mediaServerIntegration = null;
            if (sQLiteStatementPrepare.step()) {
                // Named rowId to keep it apart from the id parameter; for any row found, the two
                // are equal.
                long rowId = sQLiteStatementPrepare.getLong(idIndex);
                String serverTypeText = sQLiteStatementPrepare.getText(serverTypeIndex);
                mediaServerIntegrationDao_Impl.__converters.getClass();
                MediaServerType serverType = MediaServerType.valueOf(serverTypeText);
                String label = sQLiteStatementPrepare.getText(labelIndex);
                String url = sQLiteStatementPrepare.getText(urlIndex);
                String encryptedToken = sQLiteStatementPrepare.getText(tokenIndex);
                Converters converters = mediaServerIntegrationDao_Impl.__converters;
                converters.getClass();
                String token = converters.retrieveEncryptedString_kuo8dXc(encryptedToken);
                String userId = sQLiteStatementPrepare.isNull(userIdIndex) ? null : sQLiteStatementPrepare.getText(userIdIndex);
                String username = sQLiteStatementPrepare.isNull(usernameIndex) ? null : sQLiteStatementPrepare.getText(usernameIndex);
                String clientIdentifier = sQLiteStatementPrepare.getText(clientIdentifierIndex);
                String serverId = sQLiteStatementPrepare.isNull(serverIdIndex) ? null : sQLiteStatementPrepare.getText(serverIdIndex);
                boolean enabled = ((int) sQLiteStatementPrepare.getLong(enabledIndex)) != 0;
                boolean localNetworkEnabled = ((int) sQLiteStatementPrepare.getLong(localNetworkEnabledIndex)) != 0;
                Converters converters2 = mediaServerIntegrationDao_Impl.__converters;
                String ssidsText = sQLiteStatementPrepare.getText(localNetworkSsidsIndex);
                converters2.getClass();
                List<String> localNetworkSsids = converters2.retrieveStringList(ssidsText);
                String localNetworkEndpoint = sQLiteStatementPrepare.isNull(localNetworkEndpointIndex) ? null : sQLiteStatementPrepare.getText(localNetworkEndpointIndex);
                String headersText = sQLiteStatementPrepare.getText(headersIndex);
                mediaServerIntegrationDao_Impl.__converters.getClass();
                mediaServerIntegration = new MediaServerIntegration(rowId, serverType, label, url, token, userId, username, clientIdentifier, serverId, enabled, localNetworkEnabled, localNetworkSsids, localNetworkEndpoint, Converters.toHeaderList(headersText));
            }
            return mediaServerIntegration;
        } finally {
            sQLiteStatementPrepare.close();
        }
    }

    /**
     * Uses the same mapping as getById but filters on the stored type name. If several rows share
     * a type, LIMIT 1 with no ORDER BY leaves the choice of row to SQLite.
     */
    private static final MediaServerIntegration getByType$lambda$0(String query, MediaServerIntegrationDao_Impl mediaServerIntegrationDao_Impl, MediaServerType mediaServerType, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement sQLiteStatementPrepare = _connection.prepare(query);
        try {
            mediaServerIntegrationDao_Impl.__converters.getClass();
            // Bound in name() form so it compares against the same text that the readers pass to
            // valueOf.
            sQLiteStatementPrepare.bindText(1, mediaServerType.name());
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "id");
            int serverTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "serverType");
            int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "label");
            int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "url");
            int tokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "token");
            int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "userId");
            int usernameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "username");
            int clientIdentifierIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "clientIdentifier");
            int serverIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "serverId");
            int enabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "enabled");
            int localNetworkEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkEnabled");
            int localNetworkSsidsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkSsids");
            int localNetworkEndpointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkEndpoint");
            int headersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "headers");
            MediaServerIntegration mediaServerIntegration = null;
            // Returns null when no row of the requested type exists.
            if (sQLiteStatementPrepare.step()) {
                long id = sQLiteStatementPrepare.getLong(idIndex);
                String serverTypeText = sQLiteStatementPrepare.getText(serverTypeIndex);
                mediaServerIntegrationDao_Impl.__converters.getClass();
                MediaServerType serverType = MediaServerType.valueOf(serverTypeText);
                String label = sQLiteStatementPrepare.getText(labelIndex);
                String url = sQLiteStatementPrepare.getText(urlIndex);
                String encryptedToken = sQLiteStatementPrepare.getText(tokenIndex);
                Converters converters = mediaServerIntegrationDao_Impl.__converters;
                converters.getClass();
                // The token is converted the same way as in the other readers, so every path hands
                // out the converted value.
                String token = converters.retrieveEncryptedString_kuo8dXc(encryptedToken);
                String userId = sQLiteStatementPrepare.isNull(userIdIndex) ? null : sQLiteStatementPrepare.getText(userIdIndex);
                String username = sQLiteStatementPrepare.isNull(usernameIndex) ? null : sQLiteStatementPrepare.getText(usernameIndex);
                String clientIdentifier = sQLiteStatementPrepare.getText(clientIdentifierIndex);
                String serverId = sQLiteStatementPrepare.isNull(serverIdIndex) ? null : sQLiteStatementPrepare.getText(serverIdIndex);
                boolean enabled = ((int) sQLiteStatementPrepare.getLong(enabledIndex)) != 0;
                boolean localNetworkEnabled = ((int) sQLiteStatementPrepare.getLong(localNetworkEnabledIndex)) != 0;
                Converters converters2 = mediaServerIntegrationDao_Impl.__converters;
                String ssidsText = sQLiteStatementPrepare.getText(localNetworkSsidsIndex);
                converters2.getClass();
                List<String> localNetworkSsids = converters2.retrieveStringList(ssidsText);
                String localNetworkEndpoint = sQLiteStatementPrepare.isNull(localNetworkEndpointIndex) ? null : sQLiteStatementPrepare.getText(localNetworkEndpointIndex);
                String headersText = sQLiteStatementPrepare.getText(headersIndex);
                mediaServerIntegrationDao_Impl.__converters.getClass();
                mediaServerIntegration = new MediaServerIntegration(id, serverType, label, url, token, userId, username, clientIdentifier, serverId, enabled, localNetworkEnabled, localNetworkSsids, localNetworkEndpoint, Converters.toHeaderList(headersText));
            }
            return mediaServerIntegration;
        } finally {
            sQLiteStatementPrepare.close();
        }
    }

    /**
     * Delegates entirely to the insert adapter and returns its id as a primitive long; insert
     * boxes it for the continuation.
     */
    private static final long insert$lambda$0(MediaServerIntegrationDao_Impl mediaServerIntegrationDao_Impl, MediaServerIntegration mediaServerIntegration, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        return mediaServerIntegrationDao_Impl.__insertAdapterOfMediaServerIntegration.insertAndReturnId(_connection, mediaServerIntegration);
    }

    /**
     * Called by FlowUtil for the first emission and again each time the table is invalidated.
     * ORDER BY id ASC keeps the list order the same from one emission to the next, unlike getAll.
     */
    private static final List observeAll$lambda$0(String query, MediaServerIntegrationDao_Impl mediaServerIntegrationDao_Impl, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement sQLiteStatementPrepare = _connection.prepare(query);
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "id");
            int serverTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "serverType");
            int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "label");
            int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "url");
            int tokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "token");
            int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "userId");
            int usernameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "username");
            int clientIdentifierIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "clientIdentifier");
            int serverIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "serverId");
            int enabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "enabled");
            int localNetworkEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkEnabled");
            int localNetworkSsidsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkSsids");
            int localNetworkEndpointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkEndpoint");
            int headersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "headers");
            ArrayList arrayList = new ArrayList();
            // Each emission builds a new list, so a list already handed to a collector is never
            // changed by a later query.
            while (sQLiteStatementPrepare.step()) {
                long id = sQLiteStatementPrepare.getLong(idIndex);
                String serverTypeText = sQLiteStatementPrepare.getText(serverTypeIndex);
                mediaServerIntegrationDao_Impl.__converters.getClass();
                MediaServerType serverType = MediaServerType.valueOf(serverTypeText);
                String label = sQLiteStatementPrepare.getText(labelIndex);
                String url = sQLiteStatementPrepare.getText(urlIndex);
                String encryptedToken = sQLiteStatementPrepare.getText(tokenIndex);
                Converters converters = mediaServerIntegrationDao_Impl.__converters;
                converters.getClass();
                String token = converters.retrieveEncryptedString_kuo8dXc(encryptedToken);
                String userId = sQLiteStatementPrepare.isNull(userIdIndex) ? null : sQLiteStatementPrepare.getText(userIdIndex);
                String username = sQLiteStatementPrepare.isNull(usernameIndex) ? null : sQLiteStatementPrepare.getText(usernameIndex);
                String clientIdentifier = sQLiteStatementPrepare.getText(clientIdentifierIndex);
                String serverId = sQLiteStatementPrepare.isNull(serverIdIndex) ? null : sQLiteStatementPrepare.getText(serverIdIndex);
                boolean enabled = ((int) sQLiteStatementPrepare.getLong(enabledIndex)) != 0;
                boolean localNetworkEnabled = ((int) sQLiteStatementPrepare.getLong(localNetworkEnabledIndex)) != 0;
                Converters converters2 = mediaServerIntegrationDao_Impl.__converters;
                String ssidsText = sQLiteStatementPrepare.getText(localNetworkSsidsIndex);
                converters2.getClass();
                List<String> localNetworkSsids = converters2.retrieveStringList(ssidsText);
                String localNetworkEndpoint = sQLiteStatementPrepare.isNull(localNetworkEndpointIndex) ? null : sQLiteStatementPrepare.getText(localNetworkEndpointIndex);
                String headersText = sQLiteStatementPrepare.getText(headersIndex);
                mediaServerIntegrationDao_Impl.__converters.getClass();
                arrayList.add(new MediaServerIntegration(id, serverType, label, url, token, userId, username, clientIdentifier, serverId, enabled, localNetworkEnabled, localNetworkSsids, localNetworkEndpoint, Converters.toHeaderList(headersText)));
            }
            sQLiteStatementPrepare.close();
            return arrayList;
        } catch (Throwable throwable) {
            sQLiteStatementPrepare.close();
            throw throwable;
        }
    }

    /**
     * Emits null while no row of this type exists, so collectors see a deleted row as a null value
     * rather than as the end of the Flow.
     */
    private static final MediaServerIntegration observeByType$lambda$0(String query, MediaServerIntegrationDao_Impl mediaServerIntegrationDao_Impl, MediaServerType mediaServerType, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement sQLiteStatementPrepare = _connection.prepare(query);
        try {
            mediaServerIntegrationDao_Impl.__converters.getClass();
            // The type is captured once when the Flow is created, and every re-query binds that
            // same type.
            sQLiteStatementPrepare.bindText(1, mediaServerType.name());
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "id");
            int serverTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "serverType");
            int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "label");
            int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "url");
            int tokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "token");
            int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "userId");
            int usernameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "username");
            int clientIdentifierIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "clientIdentifier");
            int serverIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "serverId");
            int enabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "enabled");
            int localNetworkEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkEnabled");
            int localNetworkSsidsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkSsids");
            int localNetworkEndpointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "localNetworkEndpoint");
            int headersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatementPrepare, "headers");
            MediaServerIntegration mediaServerIntegration = null;
            // As in getByType, only the first row returned is mapped.
            if (sQLiteStatementPrepare.step()) {
                long id = sQLiteStatementPrepare.getLong(idIndex);
                String serverTypeText = sQLiteStatementPrepare.getText(serverTypeIndex);
                mediaServerIntegrationDao_Impl.__converters.getClass();
                MediaServerType serverType = MediaServerType.valueOf(serverTypeText);
                String label = sQLiteStatementPrepare.getText(labelIndex);
                String url = sQLiteStatementPrepare.getText(urlIndex);
                String encryptedToken = sQLiteStatementPrepare.getText(tokenIndex);
                Converters converters = mediaServerIntegrationDao_Impl.__converters;
                converters.getClass();
                String token = converters.retrieveEncryptedString_kuo8dXc(encryptedToken);
                String userId = sQLiteStatementPrepare.isNull(userIdIndex) ? null : sQLiteStatementPrepare.getText(userIdIndex);
                String username = sQLiteStatementPrepare.isNull(usernameIndex) ? null : sQLiteStatementPrepare.getText(usernameIndex);
                String clientIdentifier = sQLiteStatementPrepare.getText(clientIdentifierIndex);
                String serverId = sQLiteStatementPrepare.isNull(serverIdIndex) ? null : sQLiteStatementPrepare.getText(serverIdIndex);
                boolean enabled = ((int) sQLiteStatementPrepare.getLong(enabledIndex)) != 0;
                boolean localNetworkEnabled = ((int) sQLiteStatementPrepare.getLong(localNetworkEnabledIndex)) != 0;
                Converters converters2 = mediaServerIntegrationDao_Impl.__converters;
                String ssidsText = sQLiteStatementPrepare.getText(localNetworkSsidsIndex);
                converters2.getClass();
                List<String> localNetworkSsids = converters2.retrieveStringList(ssidsText);
                String localNetworkEndpoint = sQLiteStatementPrepare.isNull(localNetworkEndpointIndex) ? null : sQLiteStatementPrepare.getText(localNetworkEndpointIndex);
                String headersText = sQLiteStatementPrepare.getText(headersIndex);
                mediaServerIntegrationDao_Impl.__converters.getClass();
                mediaServerIntegration = new MediaServerIntegration(id, serverType, label, url, token, userId, username, clientIdentifier, serverId, enabled, localNetworkEnabled, localNetworkSsids, localNetworkEndpoint, Converters.toHeaderList(headersText));
            }
            return mediaServerIntegration;
        } finally {
            sQLiteStatementPrepare.close();
        }
    }

    /**
     * All SQL comes from the update adapter; Unit is returned so the lambda yields a value.
     */
    private static final Unit update$lambda$0(MediaServerIntegrationDao_Impl mediaServerIntegrationDao_Impl, MediaServerIntegration mediaServerIntegration, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        mediaServerIntegrationDao_Impl.__updateAdapterOfMediaServerIntegration.handle(_connection, mediaServerIntegration);
        return Unit.INSTANCE;
    }

    /**
     * Runs on a writable connection inside a transaction (read-only false, transaction true) and
     * suspends the caller until the adapter finishes.
     */
    @Override
    public Object delete(final MediaServerIntegration mediaServerIntegration, Continuation<? super Unit> continuation) {
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return MediaServerIntegrationDao_Impl.delete$lambda$0(MediaServerIntegrationDao_Impl.this, mediaServerIntegration, (SQLiteConnection) connection);
            }
        }, continuation);
        // performSuspending either returns the suspension marker or a completed result. The marker
        // must be passed through unchanged so the coroutine can resume later; any completed result
        // is replaced by Unit.
        return objPerformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformSuspending : Unit.INSTANCE;
    }

    /**
     * The query text is a constant captured by the lambda; the type is bound as a parameter at run
     * time, never spliced into the SQL.
     */
    @Override
    public Object deleteByType(final MediaServerType mediaServerType, Continuation<? super Unit> continuation) {
        final String query = "DELETE FROM media_server_integrations WHERE serverType = ?";
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return MediaServerIntegrationDao_Impl.deleteByType$lambda$0(query, MediaServerIntegrationDao_Impl.this, mediaServerType, (SQLiteConnection) connection);
            }
        }, continuation);
        // Passes the suspension marker through in the same way as delete.
        return objPerformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformSuspending : Unit.INSTANCE;
    }

    /**
     * Runs read-only and without a transaction, since a single SELECT needs no wrapping.
     */
    @Override
    public Object getAll(Continuation<? super List<MediaServerIntegration>> continuation) {
        final String query = "SELECT * FROM media_server_integrations";
        return DBUtil.performSuspending(this.__db, true, false, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return MediaServerIntegrationDao_Impl.getAll$lambda$0(query, MediaServerIntegrationDao_Impl.this, (SQLiteConnection) connection);
            }
        }, continuation);
    }

    /**
     * The id is captured by the lambda and bound inside the helper; an id with no row resolves to
     * null rather than throwing.
     */
    @Override
    public Object getById(final long id, Continuation<? super MediaServerIntegration> continuation) {
        final String query = "SELECT * FROM media_server_integrations WHERE id = ? LIMIT 1";
        return DBUtil.performSuspending(this.__db, true, false, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return MediaServerIntegrationDao_Impl.getById$lambda$0(query, id, MediaServerIntegrationDao_Impl.this, (SQLiteConnection) connection);
            }
        }, continuation);
    }

    /**
     * Same flags as getAll; the result is the first matching row, or null.
     */
    @Override
    public Object getByType(final MediaServerType mediaServerType, Continuation<? super MediaServerIntegration> continuation) {
        final String query = "SELECT * FROM media_server_integrations WHERE serverType = ? LIMIT 1";
        return DBUtil.performSuspending(this.__db, true, false, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return MediaServerIntegrationDao_Impl.getByType$lambda$0(query, MediaServerIntegrationDao_Impl.this, mediaServerType, (SQLiteConnection) connection);
            }
        }, continuation);
    }

    /**
     * Runs in a write transaction; the adapter's primitive id is boxed to Long because the
     * continuation carries objects.
     */
    @Override
    public Object insert(final MediaServerIntegration mediaServerIntegration, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return Long.valueOf(MediaServerIntegrationDao_Impl.insert$lambda$0(MediaServerIntegrationDao_Impl.this, mediaServerIntegration, (SQLiteConnection) connection));
            }
        }, continuation);
    }

    /**
     * Nothing is queried until the Flow is collected; after that, the query runs again each time
     * Room reports a change to media_server_integrations.
     */
    @Override
    public Flow<List<MediaServerIntegration>> observeAll() {
        final String query = "SELECT * FROM media_server_integrations ORDER BY id ASC";
        // Only invalidations of the tables named in this array trigger a new query; the false flag
        // runs each query outside a transaction.
        return FlowUtil.createFlow(this.__db, false, new String[]{"media_server_integrations"}, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return MediaServerIntegrationDao_Impl.observeAll$lambda$0(query, MediaServerIntegrationDao_Impl.this, (SQLiteConnection) connection);
            }
        });
    }

    /**
     * The type is checked for null when observeByType is called, before the Flow is built, so a
     * null fails at once rather than when the Flow is collected.
     */
    @Override
    public Flow<MediaServerIntegration> observeByType(final MediaServerType mediaServerType) {
        Intrinsics.checkNotNullParameter(mediaServerType, "type");
        final String query = "SELECT * FROM media_server_integrations WHERE serverType = ? LIMIT 1";
        // Watches the same table as observeAll, so any change to any row triggers a new query,
        // even a change to a row of another type.
        return FlowUtil.createFlow(this.__db, false, new String[]{"media_server_integrations"}, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return MediaServerIntegrationDao_Impl.observeByType$lambda$0(query, MediaServerIntegrationDao_Impl.this, mediaServerType, (SQLiteConnection) connection);
            }
        });
    }

    /**
     * Updates through the adapter inside a write transaction; the caller receives Unit, or the
     * suspension marker while suspended.
     */
    @Override
    public Object update(final MediaServerIntegration mediaServerIntegration, Continuation<? super Unit> continuation) {
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return MediaServerIntegrationDao_Impl.update$lambda$0(MediaServerIntegrationDao_Impl.this, mediaServerIntegration, (SQLiteConnection) connection);
            }
        }, continuation);
        // Uses the same marker check as delete and deleteByType.
        return objPerformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformSuspending : Unit.INSTANCE;
    }
}
