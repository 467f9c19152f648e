package com.welvaren.push;

import com.a.a.dq;
import com.a.a.dr;
import com.a.a.eb;

final class RequestDescriptorAssigner implements dr {
   public eb a(dq fileDescriptor) {
      PushRequest.descriptor = fileDescriptor;
      return null;
   }
}
