// Stand-in for Minecraft's SectionMesh.
package net.minecraft;

public interface class_11517 {
    void close();
}
