// Stand-in for Mojang's Quaternion: a rotation; the stand-in camera never turns, so it is always none.
package com.mojang.math;

public class Quaternion {
}
