/*
 * Wraps a list as the JSON body of upload_email under the key arrayList; the list is set once at
 * construction and has no setter.
 */
package hospital.segtech.PojoClases;

import java.util.List;

public class ArrayHealthcareEmails {

    List<HealthCare_Emails> arrayList;

    public ArrayHealthcareEmails(List<HealthCare_Emails> arrayList) {

        this.arrayList=arrayList;
    }

    public List<HealthCare_Emails> getArrayList() {
        return arrayList;
    }
}
