// Stands in for ConvenientBanner.Transformer, the page transformers setPageTransformer takes.
package com.bigkoo.convenientbanner;

public enum f {
    DefaultTransformer
}
