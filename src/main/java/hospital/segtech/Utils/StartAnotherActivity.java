/*
 * Starts the given activity from its constructor; when flag is true it first adds flags that
 * launch it in a fresh task and clear the existing back stack.
 */
package hospital.segtech.Utils;

import android.content.Context;
import android.content.Intent;

public class StartAnotherActivity {
    public StartAnotherActivity(Context context, Intent intent,boolean flag) {
        if (flag) {
            // closing all the Activities
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
