/*
 * A Room database over four entity tables, reached through one lazily built, process-wide instance
 * that hands out the three DAOs. clearAllTables empties all four tables in one transaction.
 */
package hospital.segtech.Database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import hospital.segtech.PojoClases.Collection;
import hospital.segtech.PojoClases.HealthCare_Centers;
import hospital.segtech.PojoClases.HealthCare_Emails;
import hospital.segtech.PojoClases.QrcodesPojo;

/**
 * The app's Room database; AppDatabase_Impl holds its schema. One instance serves the process.
 */
@Database(entities = {Collection.class, QrcodesPojo.class, HealthCare_Centers.class, HealthCare_Emails.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    // Created on the first getDatabase call and reused afterwards. The method is synchronized on
    // the class, so two threads cannot build two instances.
    private static AppDatabase INSTANCE;

    public abstract CollectionsDao collectionsDao();

    public abstract EmailHealthCareDao emailHealthCareDao();

    public abstract QrCodesHealthcare qrcodescollection();

    public static synchronized AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            // The application context is used so the singleton does not keep the calling activity
            // alive.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "segtech_database").build();
        }
        return INSTANCE;
    }

    @Override
    public void clearAllTables() {
        // Room throws if this runs on the main thread, so callers must call it from a background
        // thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The deletes share one transaction: if any of them fails, endTransaction runs without
        // setTransactionSuccessful and all four are rolled back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `Collection`");
            db.execSQL("DELETE FROM `QrcodesPojo`");
            db.execSQL("DELETE FROM `HealthCare_Centers`");
            db.execSQL("DELETE FROM `HealthCare_Emails`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
