// Stand-in for the NCMB SDK's base type of the objects its queries return (named uh.g in the
// decompiled app code), which is not available here. Nothing of it is called.
package uh;

public abstract class g {
}
