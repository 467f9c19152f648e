package com.welvaren.push;

import com.a.a.ga;
import com.a.a.j;

public interface Type$ParameterOrBuilder extends ga {
   j getKey();

   j getVal();

   boolean hasKey();

   boolean hasVal();
}
