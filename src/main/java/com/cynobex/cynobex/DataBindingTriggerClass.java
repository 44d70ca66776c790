package com.cynobex.cynobex;

/**
 * This class will never be used other than to trigger data binding
 */
public class DataBindingTriggerClass {

}
