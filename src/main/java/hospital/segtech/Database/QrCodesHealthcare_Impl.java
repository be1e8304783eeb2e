/*
 * Stores and reads QrcodesPojo rows in a Room SQLite table, implementing QrCodesHealthcare. The
 * constructor builds two statement adapters on the database: one writes all six columns and
 * replaces any row with the same qrCode, and the other deletes by qrCode. The write methods wrap
 * each adapter call in a transaction. The two queries map cursor rows back into QrcodesPojo
 * objects column by column, and each closes its cursor and returns its statement to the pool even
 * when mapping throws.
 */
package hospital.segtech.Database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import hospital.segtech.PojoClases.QrcodesPojo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class QrCodesHealthcare_Impl implements QrCodesHealthcare {
  // Every adapter and query here runs against this database, so the adapters' writes take part in
  // the transactions begun on it below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfQrcodesPojo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfQrcodesPojo;

  public QrCodesHealthcare_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQrcodesPojo = new EntityInsertionAdapter<QrcodesPojo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose qrCode (the primary key) already exists overwrite that
        // row: inserting {qrCode "A", colorCode 1} and then {qrCode "A", colorCode 2} leaves one
        // row with colorCode 2.
        return "INSERT OR REPLACE INTO `QrcodesPojo`(`hccId`,`hccName`,`hccCode`,`qrCode`,`vehicle_no`,`colorCode`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrcodesPojo value) {
        if (value.getHccId() == null) {
          stmt.bindNull(1);
        } else {
          // hccId and colorCode are Integer and reach bindLong by unboxing; the null check above
          // keeps that unboxing from throwing.
          stmt.bindLong(1, value.getHccId());
        }
        if (value.getHccName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHccName());
        }
        if (value.getHccCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHccCode());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQrCode());
        }
        if (value.getVehicle_no() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVehicle_no());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getColorCode());
        }
      }
    };
    this.__deletionAdapterOfQrcodesPojo = new EntityDeletionOrUpdateAdapter<QrcodesPojo>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on qrCode alone, so a QrcodesPojo whose other fields differ from the
        // stored row still removes it; only the key needs to be set.
        return "DELETE FROM `QrcodesPojo` WHERE `qrCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrcodesPojo value) {
        if (value.getQrCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQrCode());
        }
      }
    };
  }

  @Override
  public void addQrcodes(QrcodesPojo qrcodespojo) {
    // setTransactionSuccessful is reached only if insert returns; endTransaction in finally then
    // commits, or rolls back if insert threw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQrcodesPojo.insert(qrcodespojo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addQrcodes(List<QrcodesPojo> qrcodespojo) {
    // All rows of the list go into one transaction, so an exception on any element rolls back
    // those already written; an empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQrcodesPojo.insert(qrcodespojo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteqrcodesCenter(QrcodesPojo qrcodespojo) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here; a qrCode with no
      // stored row deletes nothing and raises no error.
      __deletionAdapterOfQrcodesPojo.handle(qrcodespojo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<QrcodesPojo> getAllQrcodes() {
    // SQLite table names are case-insensitive, so lowercase qrcodespojo reaches the same
    // QrcodesPojo table the adapters write.
    final String _sql = "select * from qrcodespojo";
    // acquire takes the statement from Room's shared pool and the release in finally returns it,
    // so the statement must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // table lacks a column, for example after a field is renamed without a schema change.
      final int _cursorIndexOfHccId = _cursor.getColumnIndexOrThrow("hccId");
      final int _cursorIndexOfHccName = _cursor.getColumnIndexOrThrow("hccName");
      final int _cursorIndexOfHccCode = _cursor.getColumnIndexOrThrow("hccCode");
      final int _cursorIndexOfQrCode = _cursor.getColumnIndexOrThrow("qrCode");
      final int _cursorIndexOfVehicleNo = _cursor.getColumnIndexOrThrow("vehicle_no");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("colorCode");
      // Presized to the row count so the list does not regrow while filling; an empty table gives
      // an empty list, not null.
      final List<QrcodesPojo> _result = new ArrayList<QrcodesPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QrcodesPojo _item;
        _item = new QrcodesPojo();
        final Integer _tmpHccId;
        // getInt returns a primitive and cannot report NULL, so the isNull check keeps a missing
        // hccId as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfHccId)) {
          _tmpHccId = null;
        } else {
          _tmpHccId = _cursor.getInt(_cursorIndexOfHccId);
        }
        _item.setHccId(_tmpHccId);
        final String _tmpHccName;
        _tmpHccName = _cursor.getString(_cursorIndexOfHccName);
        _item.setHccName(_tmpHccName);
        final String _tmpHccCode;
        _tmpHccCode = _cursor.getString(_cursorIndexOfHccCode);
        _item.setHccCode(_tmpHccCode);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.setQrCode(_tmpQrCode);
        final String _tmpVehicle_no;
        _tmpVehicle_no = _cursor.getString(_cursorIndexOfVehicleNo);
        _item.setVehicle_no(_tmpVehicle_no);
        final Integer _tmpColorCode;
        // Same NULL handling as hccId, so a stored NULL colorCode comes back as null rather than
        // 0.
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getInt(_cursorIndexOfColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, both on a normal return and when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QrcodesPojo getQrcodesDetail(String qrCode) {
    // The filter is on the primary key, so at most one row can match.
    final String _sql = "select * from qrcodespojo where qrCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL; because qrCode = NULL is never true in SQL,
    // getQrcodesDetail(null) returns null.
    if (qrCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfHccId = _cursor.getColumnIndexOrThrow("hccId");
      final int _cursorIndexOfHccName = _cursor.getColumnIndexOrThrow("hccName");
      final int _cursorIndexOfHccCode = _cursor.getColumnIndexOrThrow("hccCode");
      final int _cursorIndexOfQrCode = _cursor.getColumnIndexOrThrow("qrCode");
      final int _cursorIndexOfVehicleNo = _cursor.getColumnIndexOrThrow("vehicle_no");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("colorCode");
      final QrcodesPojo _result;
      // moveToFirst is false when no row matches, which makes the method return null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new QrcodesPojo();
        final Integer _tmpHccId;
        if (_cursor.isNull(_cursorIndexOfHccId)) {
          _tmpHccId = null;
        } else {
          _tmpHccId = _cursor.getInt(_cursorIndexOfHccId);
        }
        _result.setHccId(_tmpHccId);
        final String _tmpHccName;
        _tmpHccName = _cursor.getString(_cursorIndexOfHccName);
        _result.setHccName(_tmpHccName);
        final String _tmpHccCode;
        _tmpHccCode = _cursor.getString(_cursorIndexOfHccCode);
        _result.setHccCode(_tmpHccCode);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _result.setQrCode(_tmpQrCode);
        final String _tmpVehicle_no;
        _tmpVehicle_no = _cursor.getString(_cursorIndexOfVehicleNo);
        _result.setVehicle_no(_tmpVehicle_no);
        final Integer _tmpColorCode;
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getInt(_cursorIndexOfColorCode);
        }
        _result.setColorCode(_tmpColorCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
