/*
 * Holds an array of points and a radius, tied to one metaball view.
 */
package phyt.android.com.phyt.ux;

class MetaballParams {
    final MetaballView metaballView;

    float[] points;

    float radius;

    MetaballParams(MetaballView metaballView) {
        this.metaballView = metaballView;
    }
}
