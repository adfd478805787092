// Stands in for ConvenientBanner's CBViewHolderCreator.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<T extends Holder> {

    T createHolder();
}
