/*
 * Reads and writes the label UUID that each block entity carries.
 */
package link.grady.visibleChestNames;

import java.util.UUID;

public interface ContainerLabelAccess {
    UUID getLabelUUID();
    void setLabelUUID(UUID uuid);
}
