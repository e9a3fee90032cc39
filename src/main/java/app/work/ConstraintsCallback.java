/*
 * Receiver kept by WorkConstraintsTracker for lists of work spec ids.
 */
package app.work;

import java.util.ArrayList;
import java.util.List;

public interface ConstraintsCallback {
    void onAllConstraintsMet(List<String> workSpecIds);

    void onConstraintsChanged(ArrayList arrayList);
}
