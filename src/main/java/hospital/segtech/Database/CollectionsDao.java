/*
 * Declares the Room operations on collection rows: an insert that replaces a conflicting row, and
 * reads filtered by driver id, by driver id plus unique id, or not filtered at all.
 */
package hospital.segtech.Database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import hospital.segtech.PojoClases.Collection;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface CollectionsDao {

    @Insert(onConflict = REPLACE)
    void addCollection(Collection trans);

    /**
     * The query argument is used as a LIKE pattern exactly as given, so callers must add the %
     * wildcards themselves.
     */
    @Query("select * from collection where driver_id=:driverId and name like :query")
    List<Collection> search(int driverId, String query);

    @Query("select * from collection where driver_id=:driverId and uniqueId=:uniqueQr")
    Collection getCollection(int driverId, String uniqueQr);

    @Query("select * from collection where driver_id=:driverID")
    List<Collection> getNonObservableCollectionsByDriver(int driverID);

    @Query("select * from collection")
    List<Collection> getNonObservableCollections();
}
