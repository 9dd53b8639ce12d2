package com.ixdavo.arrmatey
