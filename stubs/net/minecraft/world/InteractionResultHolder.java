// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult getResult, T getObject) {
    public static <T> InteractionResultHolder<T> success(T o) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, o); }
    public static <T> InteractionResultHolder<T> consume(T o) { return new InteractionResultHolder<>(InteractionResult.CONSUME, o); }
    public static <T> InteractionResultHolder<T> pass(T o) { return new InteractionResultHolder<>(InteractionResult.PASS, o); }
    public static <T> InteractionResultHolder<T> fail(T o) { return new InteractionResultHolder<>(InteractionResult.FAIL, o); }
}
