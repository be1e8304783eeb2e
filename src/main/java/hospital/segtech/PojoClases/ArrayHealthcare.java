/*
 * Wraps two lists as the JSON body of upload_data. Gson uses the field names arrayList and
 * arrayListupload as keys, so renaming a field changes the request, and a list left null is
 * omitted because the Gson in ServiceGenerator does not serialize nulls.
 */
package hospital.segtech.PojoClases;

import java.util.ArrayList;

public class ArrayHealthcare {

    ArrayList<HealthCare_Centers> arrayList;

    ArrayList<HealthCare_CentersUploads> arrayListupload;

    public ArrayList<HealthCare_CentersUploads> getArrayListupload() {
        return arrayListupload;
    }

    public void setArrayListupload(ArrayList<HealthCare_CentersUploads> arrayList) {
        this.arrayListupload = arrayList;
    }

    public ArrayList<HealthCare_Centers> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<HealthCare_Centers> healthCare_centers) {
        this.arrayList = healthCare_centers;
    }
}
