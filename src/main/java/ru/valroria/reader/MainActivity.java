package ru.valroria.reader;

import com.getcapacitor.BridgeActivity;

// BridgeActivity поднимает весь Capacitor: WebView + нативные плагины.
public class MainActivity extends BridgeActivity {}
