// Stands in for ConvenientBanner's CBViewHolderCreator: b() = createHolder, returning a c.
package com.bigkoo.convenientbanner;

public interface d {

    Object b();
}
