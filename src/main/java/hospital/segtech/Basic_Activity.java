/*
 * Base activity that creates its own lifecycle registry, with the activity as owner, and returns
 * it as the activity's lifecycle.
 */
package hospital.segtech;

import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.support.v7.app.AppCompatActivity;

public class Basic_Activity extends AppCompatActivity implements LifecycleRegistryOwner   {
    LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }
}
