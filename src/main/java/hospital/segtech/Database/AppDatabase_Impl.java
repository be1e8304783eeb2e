/*
 * Implements AppDatabase with Room: it creates and validates a SQLite database of four tables,
 * Collection, QrcodesPojo, HealthCare_Centers and HealthCare_Emails, at schema version 1, and
 * gives out one DAO of each of three kinds per database object. createOpenHelper wraps a
 * RoomOpenHelper delegate into a helper built by the configured factory. That delegate creates the
 * tables on first open, drops them on request and runs registered callbacks, and through
 * validateMigration it compares every table's real columns with the expected layout. The identity
 * hash stored in room_master_table and the one passed to RoomOpenHelper are the same string, which
 * Room compares on open. createInvalidationTracker names the same four tables so change observers
 * cover all of them.
 */
package hospital.segtech.Database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * The three DAO fields are volatile so the unsynchronised null check in each getter sees an
   * instance fully published by another thread.
   */
  private volatile CollectionsDao _collectionsDao;

  private volatile EmailHealthCareDao _emailHealthCareDao;

  private volatile QrCodesHealthcare _qrCodesHealthcare;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version this helper creates and validates; the hash passed
    // after the delegate must equal the one written into room_master_table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns marked NOT NULL here match the notNull flags in validateMigration. uniqueId is
        // the single primary key, so inserting a repeated uniqueId conflicts with the existing
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Collection` (`code` TEXT, `driver_id` INTEGER NOT NULL, `uniqueId` TEXT NOT NULL, `color_code` INTEGER NOT NULL, `qty` TEXT, `email` TEXT, `date` INTEGER, `uploaded` INTEGER NOT NULL, `name` TEXT, `driver_unique` TEXT, PRIMARY KEY(`uniqueId`))");
        // qrCode is both the primary key and the only NOT NULL column of this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QrcodesPojo` (`hccId` INTEGER, `hccName` TEXT, `hccCode` TEXT, `qrCode` TEXT NOT NULL, `vehicle_no` TEXT, `colorCode` INTEGER, PRIMARY KEY(`qrCode`))");
        // HealthCare_Centers and HealthCare_Emails share an identical column list, each keyed on
        // unique_code, so a code can appear once per table but also in both tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthCare_Centers` (`lat` TEXT, `upload_status` TEXT, `longs` TEXT, `healthcare_center` TEXT, `Date_withouttime` TEXT, `Date_withtime` TEXT, `Weight_total` TEXT, `Color_code` TEXT, `unique_code` TEXT NOT NULL, `uploadid` TEXT, `manual` TEXT, PRIMARY KEY(`unique_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthCare_Emails` (`lat` TEXT, `upload_status` TEXT, `longs` TEXT, `healthcare_center` TEXT, `Date_withouttime` TEXT, `Date_withtime` TEXT, `Weight_total` TEXT, `Color_code` TEXT, `unique_code` TEXT NOT NULL, `uploadid` TEXT, `manual` TEXT, PRIMARY KEY(`unique_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row even if creation
        // runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9179c10f7f9700fdd5ca0cd99f527503\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four data tables; room_master_table stays and is rewritten by the INSERT
        // OR REPLACE when createAllTables runs next.
        _db.execSQL("DROP TABLE IF EXISTS `Collection`");
        _db.execSQL("DROP TABLE IF EXISTS `QrcodesPojo`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthCare_Centers`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthCare_Emails`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, hence the check before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and invalidation tracking set up on this connection before user
        // callbacks run, so those callbacks already see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each HashMap is sized to its table's column count: 10 here, then 6, 11 and 11 below.
        // TableInfo.Column takes name, type affinity, not-null flag and position in the primary
        // key, which is 1 for the single key column and 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsCollection = new HashMap<String, TableInfo.Column>(10);
        _columnsCollection.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsCollection.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0));
        _columnsCollection.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1));
        _columnsCollection.put("color_code", new TableInfo.Column("color_code", "INTEGER", true, 0));
        _columnsCollection.put("qty", new TableInfo.Column("qty", "TEXT", false, 0));
        _columnsCollection.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsCollection.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsCollection.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0));
        _columnsCollection.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCollection.put("driver_unique", new TableInfo.Column("driver_unique", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollection = new TableInfo("Collection", _columnsCollection, _foreignKeysCollection, _indicesCollection);
        // Reads the layout actually present in the database file, for comparison with the expected
        // one.
        final TableInfo _existingCollection = TableInfo.read(_db, "Collection");
        // Any difference throws before the database is used. For example, if driver_id were found
        // nullable, its notNull flag would differ from the expected true and this check would
        // fail.
        if (! _infoCollection.equals(_existingCollection)) {
          throw new IllegalStateException("Migration didn't properly handle Collection(hospital.segtech.PojoClases.Collection).\n"
                  + " Expected:\n" + _infoCollection + "\n"
                  + " Found:\n" + _existingCollection);
        }
        // QrcodesPojo is checked the same way: six columns, with qrCode at key position 1.
        final HashMap<String, TableInfo.Column> _columnsQrcodesPojo = new HashMap<String, TableInfo.Column>(6);
        _columnsQrcodesPojo.put("hccId", new TableInfo.Column("hccId", "INTEGER", false, 0));
        _columnsQrcodesPojo.put("hccName", new TableInfo.Column("hccName", "TEXT", false, 0));
        _columnsQrcodesPojo.put("hccCode", new TableInfo.Column("hccCode", "TEXT", false, 0));
        _columnsQrcodesPojo.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 1));
        _columnsQrcodesPojo.put("vehicle_no", new TableInfo.Column("vehicle_no", "TEXT", false, 0));
        _columnsQrcodesPojo.put("colorCode", new TableInfo.Column("colorCode", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQrcodesPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQrcodesPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQrcodesPojo = new TableInfo("QrcodesPojo", _columnsQrcodesPojo, _foreignKeysQrcodesPojo, _indicesQrcodesPojo);
        final TableInfo _existingQrcodesPojo = TableInfo.read(_db, "QrcodesPojo");
        if (! _infoQrcodesPojo.equals(_existingQrcodesPojo)) {
          throw new IllegalStateException("Migration didn't properly handle QrcodesPojo(hospital.segtech.PojoClases.QrcodesPojo).\n"
                  + " Expected:\n" + _infoQrcodesPojo + "\n"
                  + " Found:\n" + _existingQrcodesPojo);
        }
        // HealthCare_Centers and HealthCare_Emails below use the same eleven-column expectation,
        // matching their identical CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsHealthCareCenters = new HashMap<String, TableInfo.Column>(11);
        _columnsHealthCareCenters.put("lat", new TableInfo.Column("lat", "TEXT", false, 0));
        _columnsHealthCareCenters.put("upload_status", new TableInfo.Column("upload_status", "TEXT", false, 0));
        _columnsHealthCareCenters.put("longs", new TableInfo.Column("longs", "TEXT", false, 0));
        _columnsHealthCareCenters.put("healthcare_center", new TableInfo.Column("healthcare_center", "TEXT", false, 0));
        _columnsHealthCareCenters.put("Date_withouttime", new TableInfo.Column("Date_withouttime", "TEXT", false, 0));
        _columnsHealthCareCenters.put("Date_withtime", new TableInfo.Column("Date_withtime", "TEXT", false, 0));
        _columnsHealthCareCenters.put("Weight_total", new TableInfo.Column("Weight_total", "TEXT", false, 0));
        _columnsHealthCareCenters.put("Color_code", new TableInfo.Column("Color_code", "TEXT", false, 0));
        _columnsHealthCareCenters.put("unique_code", new TableInfo.Column("unique_code", "TEXT", true, 1));
        _columnsHealthCareCenters.put("uploadid", new TableInfo.Column("uploadid", "TEXT", false, 0));
        _columnsHealthCareCenters.put("manual", new TableInfo.Column("manual", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthCareCenters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthCareCenters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthCareCenters = new TableInfo("HealthCare_Centers", _columnsHealthCareCenters, _foreignKeysHealthCareCenters, _indicesHealthCareCenters);
        final TableInfo _existingHealthCareCenters = TableInfo.read(_db, "HealthCare_Centers");
        if (! _infoHealthCareCenters.equals(_existingHealthCareCenters)) {
          throw new IllegalStateException("Migration didn't properly handle HealthCare_Centers(hospital.segtech.PojoClases.HealthCare_Centers).\n"
                  + " Expected:\n" + _infoHealthCareCenters + "\n"
                  + " Found:\n" + _existingHealthCareCenters);
        }
        final HashMap<String, TableInfo.Column> _columnsHealthCareEmails = new HashMap<String, TableInfo.Column>(11);
        _columnsHealthCareEmails.put("lat", new TableInfo.Column("lat", "TEXT", false, 0));
        _columnsHealthCareEmails.put("upload_status", new TableInfo.Column("upload_status", "TEXT", false, 0));
        _columnsHealthCareEmails.put("longs", new TableInfo.Column("longs", "TEXT", false, 0));
        _columnsHealthCareEmails.put("healthcare_center", new TableInfo.Column("healthcare_center", "TEXT", false, 0));
        _columnsHealthCareEmails.put("Date_withouttime", new TableInfo.Column("Date_withouttime", "TEXT", false, 0));
        _columnsHealthCareEmails.put("Date_withtime", new TableInfo.Column("Date_withtime", "TEXT", false, 0));
        _columnsHealthCareEmails.put("Weight_total", new TableInfo.Column("Weight_total", "TEXT", false, 0));
        _columnsHealthCareEmails.put("Color_code", new TableInfo.Column("Color_code", "TEXT", false, 0));
        _columnsHealthCareEmails.put("unique_code", new TableInfo.Column("unique_code", "TEXT", true, 1));
        _columnsHealthCareEmails.put("uploadid", new TableInfo.Column("uploadid", "TEXT", false, 0));
        _columnsHealthCareEmails.put("manual", new TableInfo.Column("manual", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthCareEmails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthCareEmails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthCareEmails = new TableInfo("HealthCare_Emails", _columnsHealthCareEmails, _foreignKeysHealthCareEmails, _indicesHealthCareEmails);
        final TableInfo _existingHealthCareEmails = TableInfo.read(_db, "HealthCare_Emails");
        if (! _infoHealthCareEmails.equals(_existingHealthCareEmails)) {
          throw new IllegalStateException("Migration didn't properly handle HealthCare_Emails(hospital.segtech.PojoClases.HealthCare_Emails).\n"
                  + " Expected:\n" + _infoHealthCareEmails + "\n"
                  + " Found:\n" + _existingHealthCareEmails);
        }
      }
    }, "9179c10f7f9700fdd5ca0cd99f527503");
    // The open helper uses the file name and context from the configuration, with the Room
    // callback above attached to drive creation, opening and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration creates the actual helper, so whoever built the
    // configuration chooses the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables; the tracker reports changes only for the tables
    // listed here.
    return new InvalidationTracker(this, "Collection","QrcodesPojo","HealthCare_Centers","HealthCare_Emails");
  }

  /**
   * Double-checked lazy creation: the fast path returns an existing DAO without locking. Otherwise
   * the field is checked again inside the lock, so two threads racing here both get the same
   * instance.
   */
  @Override
  public CollectionsDao collectionsDao() {
    if (_collectionsDao != null) {
      return _collectionsDao;
    } else {
      synchronized(this) {
        if(_collectionsDao == null) {
          _collectionsDao = new CollectionsDao_Impl(this);
        }
        return _collectionsDao;
      }
    }
  }

  /**
   * Same lazy pattern, locking on this database object, which all three getters share.
   */
  @Override
  public EmailHealthCareDao emailHealthCareDao() {
    if (_emailHealthCareDao != null) {
      return _emailHealthCareDao;
    } else {
      synchronized(this) {
        if(_emailHealthCareDao == null) {
          _emailHealthCareDao = new EmailHealthCareDao_Impl(this);
        }
        return _emailHealthCareDao;
      }
    }
  }

  /**
   * Same pattern again; the getter name differs from the field name but returns the
   * QrCodesHealthcare DAO.
   */
  @Override
  public QrCodesHealthcare qrcodescollection() {
    if (_qrCodesHealthcare != null) {
      return _qrCodesHealthcare;
    } else {
      synchronized(this) {
        if(_qrCodesHealthcare == null) {
          _qrCodesHealthcare = new QrCodesHealthcare_Impl(this);
        }
        return _qrCodesHealthcare;
      }
    }
  }
}
