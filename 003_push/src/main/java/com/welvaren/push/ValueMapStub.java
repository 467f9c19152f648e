package com.welvaren.push;

import com.a.a.fj;

final class ValueMapStub implements fj {
}
