/*
 * Declares Room operations on healthcare_emails rows: batch insert-or-replace, deletion of the
 * whole table, deletion of given rows, and an unfiltered read.
 */
package hospital.segtech.Database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import hospital.segtech.PojoClases.HealthCare_Emails;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface EmailHealthCareDao {

    @Insert(onConflict = REPLACE)
    void addCollection(List<HealthCare_Emails> trans);

    /**
     * Removes every row in one statement, unlike deleteCollection, which removes only the rows
     * passed in.
     */
    @Query("DELETE FROM healthcare_emails")
    public void deletedata();

    /**
     * Removes the given rows, matched by unique_code; rows stored since they were read stay.
     */
    @Delete
    void deleteCollection(List<HealthCare_Emails> sent);

    @Query("select * from healthcare_emails")
    List<HealthCare_Emails> getNonObservableCollections();
}
