// Stands for androidx.room.migration.Migration (R8 name u1.b).
package u1;

import androidx.room.migration.Migration;

public abstract class b_2 extends Migration {
    protected b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
