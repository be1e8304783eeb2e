/*
 * Implements CollectionsDao over a RoomDatabase by binding SQL parameters by hand and copying
 * cursor columns into Collection objects. The constructor builds one insertion adapter whose bind
 * step writes ten fields into INSERT OR REPLACE positions 1 to 10, and addCollection runs that
 * adapter inside a transaction. Each of the three list reads and the single-row lookup follows the
 * same steps: acquire a pooled RoomSQLiteQuery, bind its arguments, walk the cursor and map each
 * row in the same way, then close the cursor and release the query in finally. Reads find columns
 * by name and throw if one is absent, so the insert column list and every read mapping must change
 * together.
 */
package hospital.segtech.Database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import hospital.segtech.PojoClases.Collection;
import hospital.segtech.type_converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class CollectionsDao_Impl implements CollectionsDao {
  // This database runs every statement in the class, and it also provides the transaction calls
  // used by addCollection.
  private final RoomDatabase __db;

  // The adapter is built once in the constructor and reused for every insert. It holds the SQL
  // text and the per-row binding.
  private final EntityInsertionAdapter __insertionAdapterOfCollection;

  // Building the adapter here means addCollection only has to bind values and execute.
  public CollectionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollection = new EntityInsertionAdapter<Collection>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an existing row that conflicts on a key or unique constraint is deleted
        // and this one is inserted. The ten placeholders are numbered 1 to 10 in the listed column
        // order, and bind must follow that order. SQLite ignores case in table names, so
        // `Collection` here is the same table as collection in the queries.
        return "INSERT OR REPLACE INTO `Collection`(`code`,`driver_id`,`uniqueId`,`color_code`,`qty`,`email`,`date`,`uploaded`,`name`,`driver_unique`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Collection value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        // driver_id and color_code are bound with no null check, so the stored value is always a
        // number.
        stmt.bindLong(2, value.getDriver_id());
        if (value.getUniqueId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueId());
        }
        stmt.bindLong(4, value.getColor_code());
        if (value.getQty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQty());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        final Long _tmp;
        // DateConverter turns the Date into a Long. A null result is written as NULL in column 7,
        // and the reads reverse this step through DateConverter.toDate.
        _tmp = DateConverter.toTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final int _tmp_1;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        _tmp_1 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getDriver_unique() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDriver_unique());
        }
      }
    };
  }

  @Override
  public void addCollection(Collection trans) {
    // setTransactionSuccessful is reached only when insert returns normally. If insert throws,
    // endTransaction rolls back and the table is left as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollection.insert(trans);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is always either committed or rolled
      // back and never left open.
      __db.endTransaction();
    }
  }

  // Returns every row with no filter. An empty table gives an empty list, never null.
  @Override
  public List<Collection> getNonObservableCollections() {
    final String _sql = "select * from collection";
    // acquire takes a query object from Room's pool, sized here for zero arguments. It must be
    // released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on the calling thread and returns a cursor positioned before the first row.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if any of the ten columns is missing, before any row is read.
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("color_code");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDriverUnique = _cursor.getColumnIndexOrThrow("driver_unique");
      // Initial capacity is the row count, so the list does not grow while it fills. For example,
      // 3 rows give a capacity of 3.
      final List<Collection> _result = new ArrayList<Collection>(_cursor.getCount());
      // Because the cursor starts before the first row, the first moveToNext lands on row 0, and
      // the loop ends after the last row.
      while(_cursor.moveToNext()) {
        final Collection _item;
        _item = new Collection();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final int _tmpDriver_id;
        _tmpDriver_id = _cursor.getInt(_cursorIndexOfDriverId);
        _item.setDriver_id(_tmpDriver_id);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpColor_code;
        _tmpColor_code = _cursor.getInt(_cursorIndexOfColorCode);
        _item.setColor_code(_tmpColor_code);
        final String _tmpQty;
        _tmpQty = _cursor.getString(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final Date _tmpDate;
        final Long _tmp;
        // getLong cannot return null, so a NULL date is checked first and passed to toDate as a
        // null Long.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item.setDate(_tmpDate);
        final boolean _tmpUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
        // Any nonzero value reads as true. A stored 1 gives uploaded = true, and 0 gives false.
        _tmpUploaded = _tmp_1 != 0;
        _item.setUploaded(_tmpUploaded);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDriver_unique;
        _tmpDriver_unique = _cursor.getString(_cursorIndexOfDriverUnique);
        _item.setDriver_unique(_tmpDriver_unique);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so an exception thrown
      // while mapping still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps rows the same way as the unfiltered read, but keeps only rows whose driver_id equals
  // driverID. No match gives an empty list.
  @Override
  public List<Collection> getNonObservableCollectionsByDriver(int driverID) {
    final String _sql = "select * from collection where driver_id=?";
    // The pool entry is sized for one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are numbered from 1. The int is widened for bindLong, so driverID 7 binds as 7L.
    _statement.bindLong(_argIndex, driverID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("color_code");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDriverUnique = _cursor.getColumnIndexOrThrow("driver_unique");
      // An empty result gives a list with capacity 0, and the loop body never runs.
      final List<Collection> _result = new ArrayList<Collection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Collection _item;
        _item = new Collection();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final int _tmpDriver_id;
        _tmpDriver_id = _cursor.getInt(_cursorIndexOfDriverId);
        _item.setDriver_id(_tmpDriver_id);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpColor_code;
        _tmpColor_code = _cursor.getInt(_cursorIndexOfColorCode);
        _item.setColor_code(_tmpColor_code);
        final String _tmpQty;
        _tmpQty = _cursor.getString(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item.setDate(_tmpDate);
        final boolean _tmpUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_1 != 0;
        _item.setUploaded(_tmpUploaded);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDriver_unique;
        _tmpDriver_unique = _cursor.getString(_cursorIndexOfDriverUnique);
        _item.setDriver_unique(_tmpDriver_unique);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by driver id and unique id and returns null when none matches. If several
  // rows match, only the first one the cursor yields is mapped and the rest are ignored.
  @Override
  public Collection getCollection(int driverId, String uniqueQr) {
    final String _sql = "select * from collection where driver_id=? and uniqueId=?";
    // Sized for two arguments: driver_id at position 1 and uniqueId at position 2, the order in
    // which they are bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 2;
    // A null uniqueQr binds SQL NULL. The comparison uniqueId = NULL is never true, so in that
    // case the method returns null.
    if (uniqueQr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueQr);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("color_code");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDriverUnique = _cursor.getColumnIndexOrThrow("driver_unique");
      final Collection _result;
      // moveToFirst returns false when the result is empty, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new Collection();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final int _tmpDriver_id;
        _tmpDriver_id = _cursor.getInt(_cursorIndexOfDriverId);
        _result.setDriver_id(_tmpDriver_id);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _result.setUniqueId(_tmpUniqueId);
        final int _tmpColor_code;
        _tmpColor_code = _cursor.getInt(_cursorIndexOfColorCode);
        _result.setColor_code(_tmpColor_code);
        final String _tmpQty;
        _tmpQty = _cursor.getString(_cursorIndexOfQty);
        _result.setQty(_tmpQty);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _result.setDate(_tmpDate);
        final boolean _tmpUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_1 != 0;
        _result.setUploaded(_tmpUploaded);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDriver_unique;
        _tmpDriver_unique = _cursor.getString(_cursorIndexOfDriverUnique);
        _result.setDriver_unique(_tmpDriver_unique);
      } else {
        _result = null;
      }
      // Both branches assign _result exactly once, which the final local requires.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the driver's rows whose name matches the LIKE pattern in query. For example, 'ab'
  // matches only a name equal to 'ab' (SQLite's LIKE ignores ASCII case), while '%ab%' matches any
  // name that contains it.
  @Override
  public List<Collection> search(int driverId, String query) {
    final String _sql = "select * from collection where driver_id=? and name like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 2;
    // A null query binds NULL. name LIKE NULL is never true, so the method returns an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndexOrThrow("driver_id");
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("color_code");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDriverUnique = _cursor.getColumnIndexOrThrow("driver_unique");
      final List<Collection> _result = new ArrayList<Collection>(_cursor.getCount());
      // This row mapping is repeated in all three list reads and in getCollection. Adding or
      // renaming a column means editing all four mappings and the insert binding.
      while(_cursor.moveToNext()) {
        final Collection _item;
        _item = new Collection();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final int _tmpDriver_id;
        _tmpDriver_id = _cursor.getInt(_cursorIndexOfDriverId);
        _item.setDriver_id(_tmpDriver_id);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpColor_code;
        _tmpColor_code = _cursor.getInt(_cursorIndexOfColorCode);
        _item.setColor_code(_tmpColor_code);
        final String _tmpQty;
        _tmpQty = _cursor.getString(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item.setDate(_tmpDate);
        final boolean _tmpUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_1 != 0;
        _item.setUploaded(_tmpUploaded);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDriver_unique;
        _tmpDriver_unique = _cursor.getString(_cursorIndexOfDriverUnique);
        _item.setDriver_unique(_tmpDriver_unique);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to the pool only after the cursor that used it has been closed.
      _statement.release();
    }
  }
}
