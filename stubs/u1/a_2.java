// Stands for androidx.room.migration.AutoMigrationSpec (R8 name u1.a).
package u1;

import androidx.room.migration.AutoMigrationSpec;

public interface a_2 extends AutoMigrationSpec {
}
