/*
 * Implements EmailHealthCareDao over a RoomDatabase using three reusable statement holders built
 * in the constructor: a batch INSERT OR REPLACE, a DELETE of the whole table, and a DELETE keyed
 * on unique_code. Each write runs in its own transaction, which is committed only if the statement
 * returns normally. The read copies the eleven text columns of every row into a HealthCare_Emails
 * object. Because all fields are strings, no type converters are needed.
 */
package hospital.segtech.Database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import hospital.segtech.PojoClases.HealthCare_Emails;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class EmailHealthCareDao_Impl implements EmailHealthCareDao {
  // Used by all four operations, and it also provides the transaction calls.
  private final RoomDatabase __db;

  // Built once and reused for every batch insert. It holds the SQL text and the per-row binding.
  private final EntityInsertionAdapter __insertionAdapterOfHealthCare_Emails;

  // Holds the compiled table-wide DELETE, which deletedata borrows with acquire and returns with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeletedata;

  // Binds only unique_code, so rows are matched for deletion on that column alone.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHealthCare_Emails;

  public EmailHealthCareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthCare_Emails = new EntityInsertionAdapter<HealthCare_Emails>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders are filled by bind below in the listed column order. A row that
        // conflicts on a key or unique constraint is replaced. SQLite ignores case in table names,
        // so `HealthCare_Emails` is the same table as healthcare_emails in the queries.
        return "INSERT OR REPLACE INTO `HealthCare_Emails`(`lat`,`upload_status`,`longs`,`healthcare_center`,`Date_withouttime`,`Date_withtime`,`Weight_total`,`Color_code`,`unique_code`,`uploadid`,`manual`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthCare_Emails value) {
        // Every field is a nullable string. Each null check stores a missing value as SQL NULL,
        // and the checks run in column order from 1 to 11.
        if (value.getLat() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLat());
        }
        if (value.getUpload_status() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpload_status());
        }
        if (value.getLongs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongs());
        }
        if (value.getHealthcare_center() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHealthcare_center());
        }
        if (value.getDate_withouttime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate_withouttime());
        }
        if (value.getDate_withtime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate_withtime());
        }
        if (value.getWeight_total() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWeight_total());
        }
        if (value.getColor_code() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor_code());
        }
        if (value.getUnique_code() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnique_code());
        }
        if (value.getUploadid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUploadid());
        }
        if (value.getManual() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getManual());
        }
      }
    };
    this.__preparedStmtOfDeletedata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed whatever its upload_status.
        final String _query = "DELETE FROM healthcare_emails";
        return _query;
      }
    };
    this.__deletionAdapterOfHealthCare_Emails = new EntityDeletionOrUpdateAdapter<HealthCare_Emails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HealthCare_Emails` WHERE `unique_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthCare_Emails value) {
        // A null unique_code binds NULL. unique_code = NULL never matches, so such an entity
        // deletes nothing.
        if (value.getUnique_code() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUnique_code());
        }
      }
    };
  }

  @Override
  public void addCollection(List<HealthCare_Emails> trans) {
    // The whole list is inserted in one transaction. Either all rows are stored, or, if any insert
    // throws, none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthCare_Emails.insert(trans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletedata() {
    // The statement is taken before the transaction begins and returned after it ends, in finally,
    // so it is released even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletedata.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That count is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletedata.release(_stmt);
    }
  }

  @Override
  public void deleteCollection(List<HealthCare_Emails> sent) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound DELETE once for each list element. Because this happens
      // inside one transaction, a throw partway through rolls back every earlier delete in the
      // same call.
      __deletionAdapterOfHealthCare_Emails.handleMultiple(sent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HealthCare_Emails> getNonObservableCollections() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows. An
    // empty table gives an empty list.
    final String _sql = "select * from healthcare_emails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on the calling thread. The finally block below closes the cursor and returns
    // the pooled query whether mapping succeeds or throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once, before the loop. A missing column throws before any row
      // is read.
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("upload_status");
      final int _cursorIndexOfLongs = _cursor.getColumnIndexOrThrow("longs");
      final int _cursorIndexOfHealthcareCenter = _cursor.getColumnIndexOrThrow("healthcare_center");
      final int _cursorIndexOfDateWithouttime = _cursor.getColumnIndexOrThrow("Date_withouttime");
      final int _cursorIndexOfDateWithtime = _cursor.getColumnIndexOrThrow("Date_withtime");
      final int _cursorIndexOfWeightTotal = _cursor.getColumnIndexOrThrow("Weight_total");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("Color_code");
      final int _cursorIndexOfUniqueCode = _cursor.getColumnIndexOrThrow("unique_code");
      final int _cursorIndexOfUploadid = _cursor.getColumnIndexOrThrow("uploadid");
      final int _cursorIndexOfManual = _cursor.getColumnIndexOrThrow("manual");
      // Capacity is set from the row count, so filling the list never forces it to grow.
      final List<HealthCare_Emails> _result = new ArrayList<HealthCare_Emails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthCare_Emails _item;
        _item = new HealthCare_Emails();
        final String _tmpLat;
        // getString returns null for a NULL column, so a field stored as NULL comes back as null
        // in the object.
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpUpload_status;
        _tmpUpload_status = _cursor.getString(_cursorIndexOfUploadStatus);
        _item.setUpload_status(_tmpUpload_status);
        final String _tmpLongs;
        _tmpLongs = _cursor.getString(_cursorIndexOfLongs);
        _item.setLongs(_tmpLongs);
        final String _tmpHealthcare_center;
        _tmpHealthcare_center = _cursor.getString(_cursorIndexOfHealthcareCenter);
        _item.setHealthcare_center(_tmpHealthcare_center);
        final String _tmpDate_withouttime;
        _tmpDate_withouttime = _cursor.getString(_cursorIndexOfDateWithouttime);
        _item.setDate_withouttime(_tmpDate_withouttime);
        final String _tmpDate_withtime;
        _tmpDate_withtime = _cursor.getString(_cursorIndexOfDateWithtime);
        _item.setDate_withtime(_tmpDate_withtime);
        final String _tmpWeight_total;
        _tmpWeight_total = _cursor.getString(_cursorIndexOfWeightTotal);
        _item.setWeight_total(_tmpWeight_total);
        final String _tmpColor_code;
        _tmpColor_code = _cursor.getString(_cursorIndexOfColorCode);
        _item.setColor_code(_tmpColor_code);
        final String _tmpUnique_code;
        _tmpUnique_code = _cursor.getString(_cursorIndexOfUniqueCode);
        _item.setUnique_code(_tmpUnique_code);
        final String _tmpUploadid;
        _tmpUploadid = _cursor.getString(_cursorIndexOfUploadid);
        _item.setUploadid(_tmpUploadid);
        final String _tmpManual;
        _tmpManual = _cursor.getString(_cursorIndexOfManual);
        _item.setManual(_tmpManual);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
