package renvolix;

import java.util.List;

public final class LazyTypeMetadata implements ElementDescriptor {
    public final ScopeHolder holder;

    public LazyTypeMetadata(ZeroArgFunction supplier) {
        this.holder = new ScopeHolder(supplier);
    }

    public final ElementDescriptor getDelegate() {
        return (ElementDescriptor) this.holder.getValue();
    }


    @Override
    public NativeLibraryLoader getKind() {
        return this.getDelegate().getKind();
    }

    @Override
    public String getFqName() {
        return this.getDelegate().getFqName();
    }

    @Override
    public List getAnnotations() {
        return EmptyCollections.EMPTY_LIST;
    }

    @Override
    public List getAnnotationsAt(int i) {
        return this.getDelegate().getAnnotationsAt(i);
    }

    @Override
    public boolean hasFlag(int i) {
        return this.getDelegate().hasFlag(i);
    }


    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }


    @Override
    public int getParameterCount() {
        return this.getDelegate().getParameterCount();
    }

    @Override
    public String getNameAt(int i) {
        return this.getDelegate().getNameAt(i);
    }


    @Override
    public ElementDescriptor getSupertypeAt(int i) {
        return this.getDelegate().getSupertypeAt(i);
    }

    @Override
    public int indexOfName(String s) {
        return this.getDelegate().indexOfName(s);
    }
}
