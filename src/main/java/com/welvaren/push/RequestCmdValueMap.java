/*
 * Turns a RequestCmd number into its enum value descriptor by asking the first enum nested in
 * RequestMessage's descriptor on every call; an unknown number gives whatever findValueByNumber
 * returns for it, which is null.
 */
package com.welvaren.push;

import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Internal.EnumLiteMap;

// RequestMessage keeps its RequestCmd as a number, so this map answers with the enum's value descriptors
final class RequestCmdValueMap implements EnumLiteMap<EnumValueDescriptor> {
   public EnumValueDescriptor findValueByNumber(int number) {
      return PushRequest.internal_static_push_RequestMessage_descriptor.getEnumTypes().get(0).findValueByNumber(number);
   }
}
