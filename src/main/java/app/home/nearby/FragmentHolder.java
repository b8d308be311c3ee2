/*
 * Plain holder for one nearby-people fragment reference, with no behavior of its own.
 */
package app.home.nearby;

public final class FragmentHolder {

    public final NearbyPeopleFragment fragment;

    public FragmentHolder(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }
}
