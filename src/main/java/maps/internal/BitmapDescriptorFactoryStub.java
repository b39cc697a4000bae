/*
 * Abstract server base for the bitmap descriptor factory; subclasses implement toBitmapDescriptor.
 */
package maps.internal;

public abstract class BitmapDescriptorFactoryStub extends BaseStub implements BitmapDescriptorFactory {
    public static final int flags = 0;

    protected BitmapDescriptorFactoryStub() {
        super(null);
    }
}
