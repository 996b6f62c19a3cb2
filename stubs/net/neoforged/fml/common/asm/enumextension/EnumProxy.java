// Stand-in for FML's EnumProxy: holds the constructor arguments of an enum extension and, once the loader made it, the value.
package net.neoforged.fml.common.asm.enumextension;

public class EnumProxy<T> {
    private final Class<T> enumClass; private final Object[] parameters; private T value;
    public EnumProxy(Class<T> enumClass, Object... parameters) { this.enumClass = enumClass; this.parameters = parameters; }
    public Object[] getParameters() { return parameters.clone(); }
    public void setValue(T value) { this.value = value; }
    public T getValue() { if (value == null) throw new IllegalStateException("Enum extension of " + enumClass.getName() + " was not loaded"); return value; }
}
