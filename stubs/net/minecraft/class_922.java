// Stand-in for Minecraft 1.21.1's LivingEntityRenderer (class_922): draws nothing, keeps the scale
// and the white-flash overlay of its last render, taken between its push and pop.
package net.minecraft;

public class class_922<T extends class_1309, M extends class_583<T>> {
    public float[] scale;
    public float overlay;

    protected float method_23185(T entity, float tickDelta) { return 0.0f; }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        overlay = method_23185(entity, tickDelta);
        scale = new float[] {matrices.scaleX, matrices.scaleY, matrices.scaleZ};
        matrices.method_22909();
    }
}
