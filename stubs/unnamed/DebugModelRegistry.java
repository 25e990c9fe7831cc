/*
 * Stand-in for the ad SDK's debug tool registry (not in the first commit): keeps the debug pages made with
 * DebugModel.newDebugModel, in order.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelRegistry {
    private static DebugModelRegistry instance;

    public final List<DebugModel> debugModels = new ArrayList<>();

    public static synchronized DebugModelRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new DebugModelRegistry();
        }
        return instance;
    }

    public void register(DebugModel debugModel) {
        debugModels.add(debugModel);
    }
}
