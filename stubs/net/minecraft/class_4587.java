// Stand-in for Minecraft 1.21.1's MatrixStack (class_4587): only its current scale, with push and
// pop.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> pushed = new ArrayDeque<>();
    public float scaleX = 1, scaleY = 1, scaleZ = 1;

    public void method_22903() { pushed.push(new float[] {scaleX, scaleY, scaleZ}); }

    public void method_22909() {
        float[] s = pushed.pop();
        scaleX = s[0];
        scaleY = s[1];
        scaleZ = s[2];
    }

    public void method_22905(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
        scaleZ *= z;
    }
}
