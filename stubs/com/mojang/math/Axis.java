// Stand-in for Mojang's Axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    /**
     * Lacks Minecraft's negative axes and its radian rotation.
     */
    Axis XP = deg -> new Quaternionf().rotationX((float) Math.toRadians(deg)), YP = deg -> new Quaternionf().rotationY((float) Math.toRadians(deg)), ZP = deg -> new Quaternionf().rotationZ((float) Math.toRadians(deg));
    Quaternionf rotationDegrees(float degrees);
}
