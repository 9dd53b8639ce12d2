package com.ixdavo.arrmatey.arr.viewmodel
