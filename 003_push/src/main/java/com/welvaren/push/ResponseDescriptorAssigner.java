package com.welvaren.push;

import com.a.a.dq;
import com.a.a.dr;
import com.a.a.eb;

final class ResponseDescriptorAssigner implements dr {
	   public eb a(dq fileDescriptor) {
	      PushResponse.descriptor = fileDescriptor;
	      return null;
	   }
	}
