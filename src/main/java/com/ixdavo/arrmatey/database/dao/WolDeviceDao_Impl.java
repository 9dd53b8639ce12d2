/*
 * Stores, reads and watches device records (name, MAC address, optional IP address, port) in the
 * wol_devices SQLite table of a RoomDatabase. The constructor builds three statement adapters
 * once, and insert, update and delete reuse them, while the other queries prepare their SQL on
 * each call. Every write goes through DBUtil.performSuspending as a non-read-only transaction, the
 * one-shot reads run read-only outside a transaction, and the two Flow queries rerun whenever
 * wol_devices changes. Four private helpers turn result rows into WolDevice objects the same way,
 * and each closes its statement before returning.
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

import com.ixdavo.arrmatey.wol.model.WolDevice;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WolDeviceDao_Impl implements WolDeviceDao {
   public static final int $stable = 8;
   public static final Companion Companion = new Companion();
   /**
    * The three adapters are built once in the constructor and shared by insert, delete and update;
    * each pairs an SQL string with a bind method that fills its placeholders from a WolDevice.
    */
   private final EntityInsertAdapter<WolDevice> __insertAdapterOfWolDevice;
   private final EntityDeleteOrUpdateAdapter<WolDevice> __deleteAdapterOfWolDevice;
   private final EntityDeleteOrUpdateAdapter<WolDevice> __updateAdapterOfWolDevice;
   /**
    * The database that every query runs against, and the source of the table-change notifications
    * the Flow queries rerun on.
    */
   private final RoomDatabase __db;

   public WolDeviceDao_Impl(@NotNull RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfWolDevice = new EntityInsertAdapter<WolDevice>() {
         // OR REPLACE means that a device whose nonzero id already exists overwrites that row
         // instead of failing.
         @NotNull
         protected String createQuery() {
            // an id of 0 becomes NULL so SQLite assigns a new row id
            return "INSERT OR REPLACE INTO `wol_devices` (`id`,`name`,`macAddress`,`ipAddress`,`port`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         // Placeholders are 1-based and follow the column order in the query. ipAddress is the
         // only field checked for null, and the int port is widened to a long for binding.
         public void bind(@NotNull SQLiteStatement statement, @NotNull WolDevice entity) {
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getName());
            statement.bindText(3, entity.getMacAddress());
            String ipAddress = entity.getIpAddress();
            if (ipAddress == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, ipAddress);
            }

            statement.bindLong(5, entity.getPort());
         }
      };
      this.__deleteAdapterOfWolDevice = new EntityDeleteOrUpdateAdapter<WolDevice>() {
         @NotNull
         protected String createQuery() {
            // Only the id is bound, so the other fields of the passed device do not affect which
            // row is deleted.
            return "DELETE FROM `wol_devices` WHERE `id` = ?";
         }

         public void bind(@NotNull SQLiteStatement statement, @NotNull WolDevice entity) {
            statement.bindLong(1, entity.getId());
         }
      };
      this.__updateAdapterOfWolDevice = new EntityDeleteOrUpdateAdapter<WolDevice>() {
         @NotNull
         protected String createQuery() {
            // Parameter 6 is the WHERE id and gets the same value as parameter 1, so the row's key
            // stays the same. OR ABORT makes a constraint violation throw instead of skipping the
            // row.
            return "UPDATE OR ABORT `wol_devices` SET `id` = ?,`name` = ?,`macAddress` = ?,`ipAddress` = ?,`port` = ? WHERE `id` = ?";
         }

         public void bind(@NotNull SQLiteStatement statement, @NotNull WolDevice entity) {
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getName());
            statement.bindText(3, entity.getMacAddress());
            String ipAddress = entity.getIpAddress();
            if (ipAddress == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, ipAddress);
            }

            statement.bindLong(5, entity.getPort());
            statement.bindLong(6, entity.getId());
         }
      };
   }

   /**
    * Resolves to the id of the written row. A device with id 0 gets a fresh id, such as 7. A
    * device with id 5 replaces row 5 and yields 5.
    */
   @Nullable
   public Object insert(@NotNull final WolDevice device, @NotNull Continuation $completion) {
      return DBUtil.performSuspending(this.__db, false, true, new Function1<SQLiteConnection, Long>() {
         @NotNull
         public final Long invoke(@NotNull SQLiteConnection _connection) {
            return WolDeviceDao_Impl.insert$lambda$0(WolDeviceDao_Impl.this, device, _connection);
         }
      }, $completion);
   }

   @Nullable
   public Object delete(@NotNull final WolDevice device, @NotNull Continuation $completion) {
      // The row count from the adapter is dropped, so callers cannot tell whether any row matched.
      Object _result = DBUtil.performSuspending(this.__db, false, true, new Function1<SQLiteConnection, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull SQLiteConnection _connection) {
            return WolDeviceDao_Impl.delete$lambda$0(WolDeviceDao_Impl.this, device, _connection);
         }
      }, $completion);
      // When the call suspends, COROUTINE_SUSPENDED must be passed straight back so the coroutine
      // can resume later; only a completed call is mapped to Unit.
      return _result == CoroutineSingletons.COROUTINE_SUSPENDED ? _result : Unit.INSTANCE;
   }

   /**
    * Resolves to the number of rows changed. This is 0 when no row has the device's id, and a
    * missing device is not inserted.
    */
   @Nullable
   public Object update(@NotNull final WolDevice device, @NotNull Continuation $completion) {
      return DBUtil.performSuspending(this.__db, false, true, new Function1<SQLiteConnection, Integer>() {
         @NotNull
         public final Integer invoke(@NotNull SQLiteConnection _connection) {
            return WolDeviceDao_Impl.update$lambda$0(WolDeviceDao_Impl.this, device, _connection);
         }
      }, $completion);
   }

   /**
    * The flow runs the query when collected and again after each change to wol_devices, emitting
    * the full list in ascending id order. An empty table emits an empty list. The false argument
    * runs the query outside a transaction.
    */
   @NotNull
   public Flow<List<WolDevice>> getAllWolDevices() {
      return (Flow)FlowUtil.createFlow(this.__db, false, new String[]{"wol_devices"},
              _connection -> WolDeviceDao_Impl.getAllWolDevices$lambda$0("SELECT * FROM wol_devices ORDER BY id ASC", _connection));
   }

   /**
    * Uses the same query and row mapping as getAllWolDevices, but returns a single read-only
    * snapshot instead of a stream.
    */
   @Nullable
   public Object getAllWolDevicesList(@NotNull Continuation $completion) {
      return DBUtil.performSuspending(this.__db, true, false,
              _connection -> WolDeviceDao_Impl.getAllWolDevicesList$lambda$0("SELECT * FROM wol_devices ORDER BY id ASC", _connection),
              $completion);
   }

   /**
    * Resolves to null when no row has the given id.
    */
   @Nullable
   public Object getWolDeviceById(final long id, @NotNull Continuation $completion) {
      return DBUtil.performSuspending(this.__db, true, false, new Function1<SQLiteConnection, WolDevice>() {
         @Nullable
         public final WolDevice invoke(@NotNull SQLiteConnection _connection) {
            return WolDeviceDao_Impl.getWolDeviceById$lambda$0("SELECT * FROM wol_devices WHERE id = ?", id, _connection);
         }
      }, $completion);
   }

   /**
    * Emits the current device and reruns after any write to wol_devices, including writes to other
    * rows. It emits null once the row is gone, for example after deleteById.
    */
   @NotNull
   public Flow<WolDevice> observeWolDeviceById(final long id) {
      return (Flow)FlowUtil.createFlow(this.__db, false, new String[]{"wol_devices"}, new Function1<SQLiteConnection, WolDevice>() {
         @Nullable
         public final WolDevice invoke(@NotNull SQLiteConnection _connection) {
            return WolDeviceDao_Impl.observeWolDeviceById$lambda$0("SELECT * FROM wol_devices WHERE id = ?", id, _connection);
         }
      });
   }

   /**
    * Runs its own DELETE by id without an entity. An id with no row deletes nothing and still
    * completes normally.
    */
   @Nullable
   public Object deleteById(final long id, @NotNull Continuation $completion) {
      Object _result = DBUtil.performSuspending(this.__db, false, true, new Function1<SQLiteConnection, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull SQLiteConnection _connection) {
            return WolDeviceDao_Impl.deleteById$lambda$0(id, _connection);
         }
      }, $completion);
      return _result == CoroutineSingletons.COROUTINE_SUSPENDED ? _result : Unit.INSTANCE;
   }

   /**
    * insertAndReturnId executes the adapter's INSERT and returns the id of the written row.
    */
   private static final long insert$lambda$0(WolDeviceDao_Impl dao, WolDevice $device, SQLiteConnection _connection) {
      return dao.__insertAdapterOfWolDevice.insertAndReturnId(_connection, $device);
   }

   private static final Unit delete$lambda$0(WolDeviceDao_Impl dao, WolDevice $device, SQLiteConnection _connection) {
      dao.__deleteAdapterOfWolDevice.handle(_connection, $device);
      return Unit.INSTANCE;
   }

   /**
    * handle returns the number of rows the UPDATE changed, which becomes the result of update.
    */
   private static final int update$lambda$0(WolDeviceDao_Impl dao, WolDevice $device, SQLiteConnection _connection) {
      return dao.__updateAdapterOfWolDevice.handle(_connection, $device);
   }

   /**
    * Receives the SQL as an argument, so the same text is prepared again on every rerun of the
    * flow.
    */
   private static final List getAllWolDevices$lambda$0(String $sql, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($sql);

      List _output;
      try {
         // Columns are looked up by name rather than position because SELECT * follows the table's
         // column order. A missing column throws here, before any row is read.
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
         int _columnIndexOfMacAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAddress");
         int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ipAddress");
         int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
         List _result = new ArrayList();

         // Each step call advances one row and returns false after the last one, so zero rows
         // leave the list empty.
         while(_stmt.step()) {
            long id = _stmt.getLong(_columnIndexOfId);
            String name = _stmt.getText(_columnIndexOfName);
            String macAddress = _stmt.getText(_columnIndexOfMacAddress);
            // A NULL ipAddress becomes a null field. In contrast, name and macAddress are read as
            // text with no null check.
            String ipAddress = _stmt.isNull(_columnIndexOfIpAddress) ? null : _stmt.getText(_columnIndexOfIpAddress);
            // The port column is read as a long and narrowed to int to match the WolDevice
            // constructor.
            int port = (int)_stmt.getLong(_columnIndexOfPort);
            _result.add(new WolDevice(id, name, macAddress, ipAddress, port));
         }

         _output = _result;
      } finally {
         // Closing in finally frees the prepared statement even when a column lookup or row
         // mapping throws.
         _stmt.close();
      }

      return _output;
   }

   /**
    * Uses the same mapping as getAllWolDevices$lambda$0, here serving the one-shot list read.
    */
   private static final List getAllWolDevicesList$lambda$0(String $sql, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($sql);

      List _output;
      try {
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
         int _columnIndexOfMacAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAddress");
         int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ipAddress");
         int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
         List _result = new ArrayList();

         while(_stmt.step()) {
            long id = _stmt.getLong(_columnIndexOfId);
            String name = _stmt.getText(_columnIndexOfName);
            String macAddress = _stmt.getText(_columnIndexOfMacAddress);
            String ipAddress = _stmt.isNull(_columnIndexOfIpAddress) ? null : _stmt.getText(_columnIndexOfIpAddress);
            int port = (int)_stmt.getLong(_columnIndexOfPort);
            _result.add(new WolDevice(id, name, macAddress, ipAddress, port));
         }

         _output = _result;
      } finally {
         _stmt.close();
      }

      return _output;
   }

   private static final WolDevice getWolDeviceById$lambda$0(String $sql, long $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($sql);

      WolDevice _output;
      try {
         // The id must be bound before step runs the query; otherwise the placeholder would match
         // nothing.
         _stmt.bindLong(1, $id);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
         int _columnIndexOfMacAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAddress");
         int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ipAddress");
         int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
         WolDevice _item;
         // Only the first matching row is read, and no matching row gives null.
         if (_stmt.step()) {
            long id = _stmt.getLong(_columnIndexOfId);
            String name = _stmt.getText(_columnIndexOfName);
            String macAddress = _stmt.getText(_columnIndexOfMacAddress);
            String ipAddress = _stmt.isNull(_columnIndexOfIpAddress) ? null : _stmt.getText(_columnIndexOfIpAddress);
            int port = (int)_stmt.getLong(_columnIndexOfPort);
            _item = new WolDevice(id, name, macAddress, ipAddress, port);
         } else {
            _item = null;
         }

         _output = _item;
      } finally {
         _stmt.close();
      }

      return _output;
   }

   /**
    * Has the same body as getWolDeviceById$lambda$0, but the flow calls it again after each change
    * to the table.
    */
   private static final WolDevice observeWolDeviceById$lambda$0(String $sql, long $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($sql);

      WolDevice _output;
      try {
         _stmt.bindLong(1, $id);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
         int _columnIndexOfMacAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAddress");
         int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ipAddress");
         int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
         WolDevice _item;
         if (_stmt.step()) {
            long id = _stmt.getLong(_columnIndexOfId);
            String name = _stmt.getText(_columnIndexOfName);
            String macAddress = _stmt.getText(_columnIndexOfMacAddress);
            String ipAddress = _stmt.isNull(_columnIndexOfIpAddress) ? null : _stmt.getText(_columnIndexOfIpAddress);
            int port = (int)_stmt.getLong(_columnIndexOfPort);
            _item = new WolDevice(id, name, macAddress, ipAddress, port);
         } else {
            _item = null;
         }

         _output = _item;
      } finally {
         _stmt.close();
      }

      return _output;
   }

   /**
    * Prepares its statement inline. Calling step runs the DELETE once, and the number of removed
    * rows is never read.
    */
   private static final Unit deleteById$lambda$0(long $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("DELETE FROM wol_devices WHERE id = ?");

      Unit _output;
      try {
         _stmt.bindLong(1, $id);
         _stmt.step();
         _output = Unit.INSTANCE;
      } finally {
         _stmt.close();
      }

      return _output;
   }

   public static final class Companion {
   }
}
