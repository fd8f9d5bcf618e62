// A server of a version the plug-in has no support for: the package of its class names v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.PrintStream;

public class CraftServer extends org.bukkit.craftbukkit.v1_12_R1.CraftServer {
    public CraftServer(File folder, PrintStream out) {
        super(folder, out);
    }
}
