package com.xm.ark.adcore.global;

import java.util.HashSet;
import java.util.Set;

import unnamed.StringDecoder;

public interface IProcess {

    // Values decoded once when the interface is loaded
    final Set<String> decodedValueSet = new HashSet<String>() {
        {
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
        } };

}
