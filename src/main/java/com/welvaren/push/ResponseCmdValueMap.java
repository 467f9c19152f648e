/*
 * Maps wire numbers to ResponseCmd constants by delegating to valueOf, giving null for unknown
 * numbers.
 */
package com.welvaren.push;

import com.google.protobuf.Internal.EnumLiteMap;

final class ResponseCmdValueMap implements EnumLiteMap<PushResponse.ResponseMessage.ResponseCmd> {
   public PushResponse.ResponseMessage.ResponseCmd findValueByNumber(int number) {
      return PushResponse.ResponseMessage.ResponseCmd.valueOf(number);
   }
}
